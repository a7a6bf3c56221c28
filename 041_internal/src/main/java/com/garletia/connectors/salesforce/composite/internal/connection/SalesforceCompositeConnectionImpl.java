/*
 * Holds the authentication result for one connection and derives from it the values used to
 * address the composite API. The access token comes from the OAuth authorization state when one is
 * present and from the authentication context map otherwise. The token type and instance URL
 * always come from the map, and the version is fixed. validate checks the token and the URL, then
 * sends one test request through the stored HTTP client.
 */
package com.garletia.connectors.salesforce.composite.internal.connection;

import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.service.SobjectCollectionsService;
import com.garletia.connectors.salesforce.composite.internal.service.http.client.HttpClientService;
import com.garletia.connectors.salesforce.composite.internal.transformer.MapToJsonInputStream;
import com.garletia.connectors.salesforce.composite.internal.util.MapUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;

public class SalesforceCompositeConnectionImpl implements SalesforceCompositeConnection {

  /**
   * Every URL built from getVersion uses this value; for example, the validate request goes to a
   * path ending in /services/data/v61.0/composite/sobjects/Account.
   */
  private static final String CURRENT_VERSION = "61.0";

  private final Map<String, Object> authenticationContextMap;

  /**
   * May be null, and getAccessToken then falls back to the access_token entry of the context map.
   */
  private AuthorizationCodeState authorizationCodeState;
  private HttpClientService httpClientService;

  public SalesforceCompositeConnectionImpl(Map<String, Object> authenticationContext,
                                           HttpClientService httpClientService,
                                           AuthorizationCodeState authorizationCodeState) {
    this.authenticationContextMap = authenticationContext;
    this.httpClientService = httpClientService;
    this.authorizationCodeState = authorizationCodeState;
  }

  @Override
  public void disconnect() {
    // No connection to close
  }

  @Override
  public void validate() {
    // The blank checks run first, so a missing token or URL is reported without any network call.
    if (StringUtils.isBlank(getAccessToken())) {
      throw new ModuleException("Invalid access token!", CompositeErrorType.CONNECTIVITY);
    }
    if (StringUtils.isBlank(getInstanceUrl())) {
      throw new ModuleException("Invalid instance URL!", CompositeErrorType.CONNECTIVITY);
    }

    // Test the connection using the access token.
    try {
      // URL-encoding leaves "61.0" unchanged, so the URL becomes the instance URL followed by
      // /services/data/v61.0/composite/sobjects/Account.
      String url = String.format("%s/services/data/v%s/composite/sobjects/%s",
                                 getInstanceUrl(), URLEncoder.encode(getVersion(), StandardCharsets.UTF_8.displayName()),
                                 "Account");
      final Map<String, String> headers = SobjectCollectionsService.prepareExecuteHeaders(getTokenType(), getAccessToken());
      final Map<String, Object> payloadMap = new HashMap<>();
      final List<String> ids = new ArrayList<>();
      // The body asks for the Name field of one fixed id. Only whether sendRequest throws matters
      // here, because its return value is ignored.
      ids.add("001xx000003DGb0AAG");
      final List<String> fields = new ArrayList<>();
      fields.add("Name");
      payloadMap.put("ids", ids);
      payloadMap.put("fields", fields);

      getHttpClientService().sendRequest(url,
                                         HttpConstants.Method.POST,
                                         MapToJsonInputStream.transformStatic(payloadMap),
                                         headers);

    } catch (Exception e) {
      // Any failure, whether from encoding, building the body or sending the request, is reported
      // as CONNECTIVITY with the cause attached.
      throw new ModuleException("There was an error while validating the connection.", CompositeErrorType.CONNECTIVITY, e);
    }
  }

  @Override
  public String getAccessToken() {
    String token;
    if (authorizationCodeState != null) {
      token = authorizationCodeState.getAccessToken();
    } else {
      token = MapUtils.getString(authenticationContextMap, "access_token");
    }
    return token;
  }

  @Override
  public String getTokenType() {
    // Read from the map even when an authorization state supplies the token.
    return MapUtils.getString(authenticationContextMap, "token_type");
  }

  @Override
  public String getInstanceUrl() {
    return MapUtils.getString(authenticationContextMap, "instance_url");
  }

  @Override
  public String getVersion() {
    return CURRENT_VERSION;
  }

  @Override
  public HttpClientService getHttpClientService() {
    return httpClientService;
  }

}
