/*
 * Deletes an Exchange asset with two HTTP calls over one client. A form login against the
 * environment's login URL yields an access token, and that token then authorizes a DELETE on the
 * asset path. The environment chosen at construction fixes both URLs.
 */
package com.garletia.connectors.maven.plugin.service.maven.exchange;

import com.garletia.connectors.maven.plugin.exception.http.HttpConnectionException;
import com.garletia.connectors.maven.plugin.service.http.JerseyHttpClient;
import com.garletia.extensions.request.builder.RequestBuilder;
import com.garletia.extensions.request.builder.handler.DefaultResponseHandler;
import com.garletia.extensions.request.builder.handler.JacksonResponseHandler;
import com.garletia.extensions.request.builder.util.SimpleParameterizedType;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.http.api.client.HttpClient;

/**
 * Default implementation of the {@link ExchangeService}
 */
public class ExchangeServiceImpl implements ExchangeService {

  private final Environment environment;
  private final ServerCredentials serverCredentials;

  public ExchangeServiceImpl(String environment, ServerCredentials serverCredentials) {
    // The name is upper-cased before lookup, so "prod_eu" selects PROD_EU; an unknown name throws
    // IllegalArgumentException.
    this.environment = Environment.valueOf(environment.toUpperCase());
    this.serverCredentials = serverCredentials;
  }

  @Override
  public void deleteConnector(String organizationId, String groupId, String artifactId, String version, Boolean hard) {
    try {
      HttpClient httpConnection = new JerseyHttpClient();

      // The login response is read as JSON into a String-to-String map; the credentials are
      // URL-encoded so characters such as & or = cannot split the form fields.
      Map<String, String> acessTokenContents =
          (Map<String, String>) RequestBuilder.<Map<String, String>>post(httpConnection,
                                                                         environment.getLoginUrl(),
                                                                         new JacksonResponseHandler(new SimpleParameterizedType(HashMap.class, new Type[] {String.class, String.class})))
              .contentType("application/x-www-form-urlencoded")
              .accept(MediaType.APPLICATION_JSON)
              .entity(String.format("username=%s&password=%s",
                                    URLEncoder.encode(serverCredentials.getUsername(), "UTF-8"),
                                    URLEncoder.encode(serverCredentials.getPassword(), "UTF-8")))
              .execute();

      // The token comes from the access_token field and is sent below both as a bearer token and
      // in x-admin-token-verification.
      String accessToken = acessTokenContents.get("access_token");

      // Each ${...} placeholder is filled by the matching pathParam, so organization o1, group g,
      // artifact a and version 1.0.0 give .../organizations/o1/assets/g/a/1.0.0. The hard flag
      // picks hard-delete or soft-delete for x-delete-type, and a null flag fails on unboxing.
      RequestBuilder
          .delete(httpConnection,
                  String.format("%s/organizations/${organizationId}/assets/${groupId}/${artifactId}/${version}",
                                environment.getApiUrl()),
                  new DefaultResponseHandler())
          .pathParam("organizationId", organizationId)
          .pathParam("groupId", groupId)
          .pathParam("artifactId", artifactId)
          .pathParam("version", version)
          .header("x-delete-type", String.format("%s-delete", hard ? "hard" : "soft"))
          .header("Authorization", String.format("Bearer %s", accessToken))
          .header("x-admin-token-verification", accessToken)
          .execute();
    } catch (IOException | TimeoutException e) {
      // I/O and timeout failures from either call, including the encoder's
      // UnsupportedEncodingException, surface as the unchecked HttpConnectionException.
      throw new HttpConnectionException(e);
    }
  }

}
