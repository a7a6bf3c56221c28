/*
 * Performs an OAuth client-credentials token request over the Mule HttpClient and turns the JSON
 * reply into AuthenticationDetails. The constructor fixes transport settings and where credentials
 * are placed. Each login call builds a form-encoded POST body and adds headers according to those
 * settings. It then sends the request and waits for the HttpResponse, then checks the status and
 * the required response fields. No token is kept between calls, so every login contacts the server
 * again.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.oauth.handler.login;

import static java.lang.String.format;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.kafka.api.oauth.connection.provider.CredentialsPlacement;
import com.garletia.connectors.kafka.internal.error.exception.oauth.OAuthLoginException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the authentication call to the OAuth Authorization Server in order to retrieve an Access Token.
 *
 */
public class ClientCredentialsLoginManager {

  private static final Logger LOGGER = LoggerFactory.getLogger(ClientCredentialsLoginManager.class);

  private final boolean followRedirects;
  private final boolean includeAcceptHeader;
  /**
   * Passed unchanged to HttpClient.send as the response timeout.
   */
  private final Integer responseTimeout;
  private final HttpClient httpClient;
  /**
   * Only BODY and BASIC_AUTHENTICATION_HEADER are checked in login; any other value sends no
   * client credentials at all.
   */
  private final CredentialsPlacement credentialsPlacement;

  private static final String ACCEPT = "Accept";
  private static final String ACCESS_TOKEN = "access_token";
  private static final String APPLICATION_JSON = "application/json";
  private static final String APPLICATION_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";
  private static final String AUDIENCE = "audience";
  private static final String AUTHORIZATION = "Authorization";
  private static final String CLIENT_ID = "client_id";
  private static final String CLIENT_CREDENTIALS = "client_credentials";
  private static final String CLIENT_SECRET = "client_secret";
  private static final String CONTENT_TYPE = "Content-Type";
  private static final String EXPIRES_IN = "expires_in";
  private static final String GRANT_TYPE = "grant_type";
  private static final String SCOPE = "scope";

  public ClientCredentialsLoginManager(HttpClient httpClient, Integer responseTimeout, boolean followRedirects,
                                       boolean includeAcceptHeader, CredentialsPlacement credentialsPlacement) {
    this.httpClient = httpClient;
    this.responseTimeout = responseTimeout;
    this.followRedirects = followRedirects;
    this.includeAcceptHeader = includeAcceptHeader;
    this.credentialsPlacement = credentialsPlacement;
  }

  /**
   * Perform an authentication request using 'client credentials' OAuth grant type.
   *
   * @param loginDetails client credentials, token endpoint and request parameters.
   * @return Authentication details.
   */
  public AuthenticationDetails login(LoginDetails loginDetails) throws IOException, TimeoutException {
    String clientId = loginDetails.getClientId();
    String clientSecret = loginDetails.getClientSecret();
    String scope = loginDetails.getScope();
    String audience = loginDetails.getAudience();
    String principalName = loginDetails.getPrincipalName();

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Building request body with credentials placement in {}", credentialsPlacement.toString());
    }
    // Starts with grant_type=client_credentials, and every further parameter is appended with a
    // leading "&".
    StringBuilder body = new StringBuilder(format("%s=%s", GRANT_TYPE, CLIENT_CREDENTIALS));
    try {
      if (credentialsPlacement.equals(CredentialsPlacement.BODY)) {
        // Values are URL-encoded so special characters cannot break the form; a secret "a&b" is
        // sent as "a%26b".
        body.append("&").append(CLIENT_ID).append("=").append(encodeToUrl(clientId));
        body.append("&").append(CLIENT_SECRET).append("=").append(encodeToUrl(clientSecret));
      }
      // Scope is sent as given, only encoded, so "read write" becomes "read+write"; a null scope
      // omits the parameter.
      if (scope != null) {
        body.append("&").append(SCOPE).append("=").append(encodeToUrl(scope));
      }
      if (audience != null) {
        // A comma-separated audience list is trimmed and joined with spaces before encoding, so
        // "api1, api2" becomes "api1 api2" and then "api1+api2".
        body.append("&").append(AUDIENCE).append("=").append(encodeToUrl(normalizeAudiences(audience.split(","))));
      }
    } catch (UnsupportedEncodingException e) {
      throw new OAuthLoginException("UTF-8 encoding not supported! Error message: " + e.getMessage(), e);
    }

    if (LOGGER.isDebugEnabled()) {
      // Masks the client_secret value up to the next "&" so the logged body hides it.
      LOGGER.debug("Building authentication request with body: {}",
                   body.toString().replaceAll(CLIENT_SECRET + "=[^&]*", CLIENT_SECRET + "=****"));
    }
    // The body string is turned into bytes for the entity; after URL encoding, the parameter
    // values in it are ASCII.
    HttpRequestBuilder loginRequest =
        HttpRequest.builder()
            .addHeader(CONTENT_TYPE, APPLICATION_X_WWW_FORM_URLENCODED)
            .entity(new InputStreamHttpEntity(new ByteArrayInputStream(body.toString().getBytes())))
            .uri(loginDetails.getTokenEndpoint())
            .method(HttpConstants.Method.POST);
    LOGGER.info("Authentication request successfully built.");

    if (this.includeAcceptHeader) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Adding header: 'Accept=application/json'");
      }
      loginRequest.addHeader(ACCEPT, APPLICATION_JSON);
    }

    // The Basic header encodes "clientId:clientSecret" as UTF-8 then Base64, using the raw values
    // without URL encoding.
    if (this.credentialsPlacement.equals(CredentialsPlacement.BASIC_AUTHENTICATION_HEADER)) {
      loginRequest.addHeader(AUTHORIZATION, "Basic " + Base64.getEncoder()
          .encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8)));
    }

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Sending request to {}", loginDetails.getTokenEndpoint());
    }
    // The final null is passed as the last argument of HttpClient.send.
    HttpResponse response = this.httpClient.send(loginRequest.build(), responseTimeout, followRedirects, null);
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Response status code: {}", response.getStatusCode());
    }
    int statusCode = response.getStatusCode();

    // Only 2xx statuses are parsed; any other status goes to the error branch below.
    if (statusCode >= 200 && statusCode <= 299) {
      if (response.getEntity() != null) {
        // The whole response entity is read as a JSON tree with a new ObjectMapper for each login.
        JsonNode responseNode = new ObjectMapper().readTree(response.getEntity().getContent());

        JsonNode accessToken = responseNode.get(ACCESS_TOKEN);
        JsonNode expiresIn = responseNode.get(EXPIRES_IN);
        JsonNode scopeNode = responseNode.get(SCOPE);
        if (LOGGER.isDebugEnabled()) {
          LOGGER.debug("Response entity was present and successfully read");
        }

        // access_token and expires_in are both required, while scope is optional and becomes null
        // when absent.
        if (accessToken == null) {
          throw new OAuthLoginException("Invalid response from authentication server: Missing access_token parameter!");
        } else if (expiresIn == null) {
          throw new OAuthLoginException("Invalid response from authentication server: Missing expires_in parameter!");
        } else {
          // Issue time is the local clock after the reply arrives, and expiry adds expires_in
          // seconds to it; expires_in 3600 at now = T gives T + 3,600,000.
          long now = System.currentTimeMillis();
          if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Token details successfully retrieved at: {}", new Date(now));
          }
          return new AuthenticationDetails(accessToken.asText(), now, now + expiresIn.asLong() * 1000L,
                                           scopeNode != null ? scopeNode.asText() : null, principalName);
        }
      } else {
        throw new OAuthLoginException(format("Invalid response from the authentication server: Missing HTTP entity. Status code: %s",
                                             statusCode));
      }
    } else {
      // For a non-2xx status, the message carries the status code and the full response body as
      // text, or an empty string when there is no entity.
      throw new OAuthLoginException(format(
                                           "There was an error during invoking the request to the authentication server. Status code: %s. Message: %s",
                                           statusCode, response.getEntity() != null
                                               ? IOUtils.toString(response.getEntity().getContent())
                                               : ""));
    }
  }

  /**
   * Uses form URL encoding with UTF-8, so spaces become "+".
   */
  private String encodeToUrl(String value) throws UnsupportedEncodingException {
    return URLEncoder.encode(value, "utf-8");
  }

  /**
   * Trims each entry in place, changing the array passed in, then joins the entries with single
   * spaces.
   */
  private String normalizeAudiences(String audiences[]) {
    for (int i = 0; i < audiences.length; i++) {
      audiences[i] = audiences[i].trim();
    }
    return String.join(" ", audiences);
  }
}
