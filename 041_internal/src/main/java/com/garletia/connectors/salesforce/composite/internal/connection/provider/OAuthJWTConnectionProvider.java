/*
 * Salesforce JWT bearer login. preAuthorize builds an RS256-signed JWT from the configured
 * consumer key, principal, audience and keystore, and posts it as a form to the token endpoint
 * over the parent's HTTP client service. The returned stream goes back to the parent's connect,
 * which parses it and builds the connection.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.provider;

import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.param.OAuthJWTParams;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.service.connection.oauth.SignerService;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import org.apache.commons.codec.binary.Base64;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;

@Alias("oauth-jwt")
@DisplayName("OAuth JWT")
public class OAuthJWTConnectionProvider extends AbstractOAuthBearerConnectionProvider
    implements CachedConnectionProvider<SalesforceCompositeConnection> {

  @ParameterGroup(name = "Connection")
  @Placement(order = 2)
  private OAuthJWTParams oAuthJWTParams;

  @Override
  protected InputStream preAuthorize() throws TimeoutException {
    // The keystore stream stays open until signing is done and is closed when the try block exits,
    // including on failure.
    try (final InputStream keyStoreStream = getKeyStoreResourceStream(oAuthJWTParams.getKeyStore())) {
      //  JWT header
      String jwtHeader = "{\"alg\":\"RS256\"}";
      // JWT claims set
      String jwtClaimsSetFormat = "'{'\"iss\": \"{0}\", \"prn\": \"{1}\", \"aud\": \"{2}\", \"exp\": \"{3}\"'}'";
      StringBuilder jwt = new StringBuilder();

      jwt.append(Base64.encodeBase64URLSafeString(jwtHeader.getBytes(StandardCharsets.UTF_8)));
      jwt.append(".");

      // When no audience is set, it falls back to the token endpoint's base URL. exp is the
      // current time in epoch seconds plus 300; for example, 1700000000 gives "1700000300". It is
      // preformatted with Long.toString so that MessageFormat does not insert grouping separators.
      Object[] jwtArguments =
          new Object[] {oAuthJWTParams.getConsumerKey(), oAuthJWTParams.getPrincipal(),
                        Optional.ofNullable(oAuthJWTParams.getAudienceUrl()).orElseGet(() -> computeBaseUrl(oAuthJWTParams
                            .getTokenEndpoint())),
                        Long.toString((System.currentTimeMillis() / 1000L) + 300L)};
      // The quoted braces in the pattern are literal braces for MessageFormat. The output is
      // therefore a JSON object whose iss, prn, aud and exp are filled from the array in order.
      final MessageFormat jwtClaims = new MessageFormat(jwtClaimsSetFormat);
      final String payload = jwtClaims.format(jwtArguments);
      jwt.append(Base64.encodeBase64URLSafeString(payload.getBytes(StandardCharsets.UTF_8)));

      final SignerService signerService = new SignerService();
      // The signature covers the encoded header and claims joined by a dot. It uses the key under
      // the configured alias, from a keystore of the JVM default type, and its URL-safe Base64
      // form becomes the third part of the JWT.
      final String base64SignedPayload =
          Base64.encodeBase64URLSafeString(signerService.signPayload("SHA256WithRSA", jwt.toString()
              .getBytes(StandardCharsets.UTF_8), keyStoreStream, KeyStore.getDefaultType(), oAuthJWTParams.getStorePassword()
                  .toCharArray(), oAuthJWTParams.getCertificateAlias()));
      jwt.append(".");
      jwt.append(base64SignedPayload);

      return sendAuthorizationRequestAndParseResponse(oAuthJWTParams.getTokenEndpoint(),
                                                      "urn:ietf:params:oauth:grant-type:jwt-bearer", jwt.toString());
    } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
      throw new ModuleException("Failed generating JWT token", CompositeErrorType.CONNECTIVITY, e);
    }
  }

  protected InputStream sendAuthorizationRequestAndParseResponse(String tokenEndpoint, String grantType, String jwtToken)
      throws IOException, TimeoutException {

    // These headers describe a URL-encoded form body in UTF-8.
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-Type", "application/x-www-form-urlencoded");
    headers.put("charset", StandardCharsets.UTF_8.name());
    headers.put("Accept-Encoding", "gzip, deflate, sdch");

    // The grant type and the signed JWT are sent as form fields, encoded by the parent's
    // map-to-form transformer. The raw response content is returned without parsing.
    Map<String, Object> basicAuthParams = new HashMap<>();
    basicAuthParams.put("grant_type", grantType);
    basicAuthParams.put("assertion", jwtToken);

    return getHttpClientService().sendRequest(tokenEndpoint,
                                              HttpConstants.Method.POST, mapToInputStreamTransformer.transform(basicAuthParams),
                                              headers)
        .getContent();
  }

  /**
   * Only delegates to the parent, which calls preAuthorize and parses the reply.
   */
  @Override
  public SalesforceCompositeConnection connect() {
    return super.connect();
  }

}
