/*
 * Sends ServiceNow SOAP requests as HTTP POSTs with basic authentication. buildDispatcher checks
 * the HTTP client, builds the credentials once, and returns a dispatcher function. That function
 * copies each request's content, address and headers into an HTTP request and adds the fixed query
 * parameters. It sends the request with the configured read timeout and wraps the reply in a
 * TransportResponse. Timeouts and I/O failures surface as DispatcherException.
 */
package com.garletia.connectors.servicenow.internal.transport;

import com.garletia.connectors.servicenow.api.transport.AbstractTransportConfiguration;
import com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType;
import com.garletia.connectors.servicenow.internal.utils.HttpEncodingUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.soap.api.transport.DispatcherException;
import org.mule.soap.api.transport.TransportDispatcher;
import org.mule.soap.api.transport.TransportResponse;

@DisplayName("Default HTTP Transport")
@Alias("basic-auth-http-message-dispatcher-provider")
public class DefaultHttpTransportConfiguration extends AbstractTransportConfiguration {

  @Parameter
  @DisplayName("User Name")
  private String username;
  @Parameter
  @Password
  @DisplayName("Password")
  private String password;

  /**
   * Sets all four fields directly; the no-argument constructor below leaves them at Java defaults
   * until they are assigned.
   */
  public DefaultHttpTransportConfiguration(String username, String password, int readTimeout, TimeUnit readTimeoutUnit) {
    this.username = username;
    this.password = password;
    this.readTimeout = readTimeout;
    this.readTimeoutUnit = readTimeoutUnit;
  }

  public DefaultHttpTransportConfiguration() {}

  /**
   * Returns a {@link TransportDispatcher} which will send the messages using the configured HTTP request
   *
   * @param httpClient the {@link HttpClient} to use in the dispatcher
   * @param extensionsClient an {@link ExtensionsClient} available to use if needed
   * @param queryParameters that should be added to the request
   * @return A new {@link TransportDispatcher} to send requests
   */
  @Override
  public TransportDispatcher buildDispatcher(HttpClient httpClient, ExtensionsClient extensionsClient,
      MultiMap<String, String> queryParameters) {
    // The check runs when the dispatcher is built, so a missing client fails once with a
    // CANNOT_DISPATCH error rather than inside later dispatches.
    if (httpClient == null) {
      throw new ModuleException("Http client not initialized!", ServiceNowErrorType.CANNOT_DISPATCH);
    }

    // Every request sent by the returned dispatcher shares this one authentication object;
    // reassigning username or password afterwards does not change it.
    final HttpAuthentication auth = HttpAuthentication.basic(username, password).build();

    return req -> {
      try {
        HttpEntity httpEntity = new InputStreamHttpEntity(req.getContent());
        // Every request is a POST and carries the same queryParameters map given to
        // buildDispatcher; the request headers are copied into a new MultiMap.
        HttpRequestBuilder httpRequestBuilder = HttpRequest.builder()
            .entity(httpEntity)
            .method(HttpConstants.Method.POST)
            .uri(req.getAddress())
            .headers(new MultiMap<>(req.getHeaders()))
            .queryParams(queryParameters);
        // The timeout is converted to milliseconds, so 30 SECONDS gives 30000; Math.toIntExact
        // throws ArithmeticException if the result exceeds the int range. The true argument asks
        // the client to follow redirects.
        HttpResponse httpResponse =
            httpClient.send(httpRequestBuilder.build(), Math.toIntExact(readTimeoutUnit.toMillis(readTimeout)), true, auth);
        return new TransportResponse(HttpEncodingUtils.getContent(httpResponse), httpResponse.getHeaders(),
                                     httpResponse.getHeaders());
      } catch (TimeoutException e) {
        // Both failure kinds become DispatcherException with the original exception kept as the
        // cause; here the read timeout ran out before a reply arrived.
        throw new DispatcherException("Response timeout exceeded", e);
      } catch (IOException e) {
        throw new DispatcherException("Error dispatching the message", e);
      }
    };
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }
}
