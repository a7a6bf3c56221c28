/*
 * Turns an HTTP client and an OAuth authorization-code state into a SOAP TransportDispatcher, so
 * each SOAP request is sent as an authenticated HTTP POST. Both inputs are checked once, when the
 * dispatcher is built, and not again on each request. After that, each dispatch sets a bearer
 * token, adds the fixed query parameters and applies the read timeout. A 401 reply becomes
 * AccessTokenExpiredException, and timeouts or I/O errors become DispatcherException.
 */
package com.garletia.connectors.servicenow.internal.transport;

import static java.lang.Math.toIntExact;
import static java.lang.String.format;

import com.garletia.connectors.servicenow.api.error.ServiceNowError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.soap.api.transport.DispatcherException;
import org.mule.soap.api.transport.TransportDispatcher;
import org.mule.soap.api.transport.TransportResponse;

public class OAuthTransportDispatcherBuilder {

  private OAuthTransportDispatcherBuilder() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * Throws a ModuleException tagged CANNOT_DISPATCH if httpClient is null, and an
   * IllegalStateException if the OAuth state is null. The returned lambda keeps the client, state,
   * query parameters and timeout for every later request.
   */
  public static TransportDispatcher buildDispatcher(HttpClient httpClient, ExtensionsClient extensionsClient,
                                                    MultiMap<String, String> queryParameters,
                                                    AuthorizationCodeState authorizationCodeState,
                                                    int readTimeout, TimeUnit readTimeoutUnit) {

    if (httpClient == null) {
      throw new ModuleException("Http client not initialized!", ServiceNowError.CANNOT_DISPATCH);
    }

    if (authorizationCodeState == null) {
      throw new IllegalStateException("Failed to obtain the access token!");
    }

    return req -> {
      try {
        HttpEntity content = new InputStreamHttpEntity(req.getContent());

        // The token is read from the state on every dispatch rather than once at build time. The
        // header is written into the incoming request's own header map, which is then copied into
        // the outgoing request.
        req.getHeaders().put("Authorization", format("Bearer %s", authorizationCodeState.getAccessToken()));
        HttpRequestBuilder builder = HttpRequest.builder()
            .entity(content)
            .method(HttpConstants.Method.POST)
            .uri(req.getAddress())
            .headers(new MultiMap<>(req.getHeaders()))
            .queryParams(queryParameters);

        // The timeout is converted to milliseconds, so 30 SECONDS becomes 30000. Very large values
        // make toIntExact throw ArithmeticException.
        HttpResponse response = httpClient.send(builder.build(), toIntExact(readTimeoutUnit.toMillis(readTimeout)), true, null);

        // 401 Unauthorized: the access token is no longer valid
        if (response.getStatusCode() == 401) {
          // Only 401 is intercepted, and the exception carries the state's resource owner id. Any
          // other status, including other errors, is returned as a normal response.
          throw new AccessTokenExpiredException(authorizationCodeState.getResourceOwnerId());
        }

        return new TransportResponse(response.getEntity().getContent(), response.getHeaders(), response.getHeaders());
      } catch (TimeoutException e) {
        // Both catches keep the original exception as the cause, and only their messages tell a
        // timeout apart from other I/O failures.
        throw new DispatcherException("Response timeout exceeded", e);
      } catch (IOException e) {
        throw new DispatcherException("Error dispatching the message", e);
      }
    };
  }
}
