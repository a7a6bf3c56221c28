/*
 * Base for Okta API clients: a subclass supplies getFullPath, and post sends a JSON body to the
 * base URL plus that path with the SSWS token, returning the answer parsed into the requested type
 * or throwing a ConnectionException. Every call opens and closes its own HTTP client; only the
 * static mapper is shared between calls and subclasses.
 */
package com.garletia.connectors.sharepoint.internal.service.security.okta;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.mule.runtime.api.connection.ConnectionException;

/** Posts JSON to an Okta API (base URL + getFullPath) with the SSWS API token and reads JSON back. */
public abstract class OktaJsonApiClient {

  /**
   * Unknown properties are ignored, so a response carrying fields that a model such as AuthResult
   * lacks still parses.
   */
  private static final ObjectMapper MAPPER =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  protected final OktaClientConfiguration configuration;

  protected OktaJsonApiClient(OktaClientConfiguration configuration) {
    this.configuration = configuration;
  }

  protected abstract String getFullPath(String relativePath);

  /** The format with each argument URL-encoded. */
  protected String getEncodedPath(String format, String... args) {
    // URLEncoder form-encodes each argument before it fills its placeholder: with "/users/%s", the
    // argument "a b@c" becomes "/users/a+b%40c".
    return String.format(format, Arrays.stream(args).map(a -> URLEncoder.encode(a, StandardCharsets.UTF_8)).toArray());
  }

  protected <T> T post(String relativePath, Object body, TypeReference<T> type) throws ConnectionException {
    HttpPost post = new HttpPost(configuration.getBaseUrl() + getFullPath(relativePath));
    post.setHeader("Authorization", "SSWS " + configuration.getApiToken());
    post.setHeader("Accept", "application/json");
    try (CloseableHttpClient client = HttpClients.createSystem()) {
      post.setEntity(new StringEntity(MAPPER.writeValueAsString(body), ContentType.APPLICATION_JSON));
      try (CloseableHttpResponse response = client.execute(post)) {
        String answer = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity());
        if (response.getStatusLine().getStatusCode() >= 300) {
          // An error body is parsed for its summary, and the raw text is used when it has none; an
          // empty body skips parsing, and a non-JSON body fails here and ends in the IOException
          // branch below.
          ErrorCause cause = answer.isEmpty() ? new ErrorCause() : MAPPER.readValue(answer, ErrorCause.class);
          throw new ConnectionException("Okta answered " + response.getStatusLine().getStatusCode() + ": "
              + (cause.getErrorSummary() == null ? answer : cause.getErrorSummary()));
        }
        // A successful status with an empty body also fails to parse here and surfaces as a
        // ConnectionException.
        return MAPPER.readValue(answer, type);
      }
    } catch (IOException e) {
      // Transport and JSON failures alike become a ConnectionException that keeps the original
      // cause.
      throw new ConnectionException(e.getMessage(), e);
    }
  }
}
