/*
 * Gets an OAuth token with the username-password grant. preAuthorize collects the client id,
 * client secret, username, grant type and password from the injected parameter group into a form.
 * It POSTs the form to the configured token endpoint with a UTF-8 form content type and returns
 * the response body stream unread.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.provider;

import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.param.OAuthUserPassParams;
import com.garletia.connectors.salesforce.composite.internal.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.HttpConstants;

@Alias("oauth-user-pass")
@DisplayName("OAuth Username Password")
public class OAuthUserPassConnectionProvider extends AbstractOAuthBearerConnectionProvider implements CachedConnectionProvider<SalesforceCompositeConnection> {

  @ParameterGroup(name = "Connection")
  @Placement(order = 1)
  private OAuthUserPassParams oAuthUserPassParams;

  /**
   * Puts the charset inside the Content-Type value itself, so one header tells the endpoint how
   * the form body is encoded.
   */
  private static final String URL_ENCODED_CHARSET_UTF_8 = "application/x-www-form-urlencoded;charset=UTF-8";

  @Override
  public InputStream preAuthorize() throws IOException, TimeoutException {
    // Send POST request to tokenEndpoint including the following POST-parameters:
    // * grant_type -> password
    // * client_id -> consumer key of a Connected App defined in Salesforce
    // * client_secret -> consumer secret of a Connected App defined in Salesforce
    // * username -> should be passed as username param under this connector
    // * password -> password concatenated with the security token, when one is given

    Map<String, Object> basicAuthParams = new HashMap<>();
    // A HashMap keeps no fixed order, so the order of the form fields may differ from the order of
    // these put calls.
    basicAuthParams.put("client_id", oAuthUserPassParams.getConsumerKey());
    basicAuthParams.put("client_secret", oAuthUserPassParams.getConsumerSecret());
    basicAuthParams.put("username", oAuthUserPassParams.getUsername());
    basicAuthParams.put("grant_type", "password");

    // When a security token passes the isNotBlank check, it is appended straight onto the password
    // with no separator; e.g. password "secret" and token "ABC" give "secretABC". Otherwise the
    // password is sent alone.
    if (StringUtils.isNotBlank(oAuthUserPassParams.getSecurityToken())) {
      basicAuthParams.put("password", oAuthUserPassParams.getPassword() + oAuthUserPassParams.getSecurityToken());
    } else {
      basicAuthParams.put("password", oAuthUserPassParams.getPassword());
    }

    InputStream authRequestBody = mapToInputStreamTransformer.transform(basicAuthParams);
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-Type", URL_ENCODED_CHARSET_UTF_8);

    // Any IOException or TimeoutException from the request propagates unwrapped, unlike the SAML
    // provider.
    return getHttpClientService()
        .sendRequest(oAuthUserPassParams.getTokenEndpoint(), HttpConstants.Method.POST, authRequestBody, headers)
        .getContent();
  }

}
