/*
 * Sends SOAP messages over HTTP for the Mule SOAP client. Each dispatch turns the request's
 * address, body stream and headers into a POST and sends it through the shared HttpClient with a
 * fixed timeout and optional authentication. The response body and flattened headers are then
 * wrapped back into a DispatchingResponse. Transport failures and timeouts become
 * DispatchingException.
 */
package com.garletia.connectors.openair.extension.internal.connection;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.soap.message.DispatchingRequest;
import org.mule.runtime.extension.api.soap.message.DispatchingResponse;
import org.mule.runtime.extension.api.soap.message.MessageDispatcher;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.soap.api.exception.DispatchingException;

public class HttpDispatcher implements MessageDispatcher {

  /**
   * The client is not started or stopped here, so whoever owns this dispatcher must start it
   * before dispatch and stop it afterwards.
   */
  private final HttpClient client;
  /**
   * Held in seconds and converted to milliseconds on each request.
   */
  private final int connectionTimeout;
  /**
   * Both shown callers pass null here, so no HTTP-level authentication is applied and the session
   * travels inside the SOAP message instead.
   */
  private final HttpAuthentication auth;

  public HttpDispatcher(HttpClient client, int transportTimeout, HttpAuthentication auth) {
    this.client = client;
    this.connectionTimeout = transportTimeout;
    this.auth = auth;
  }

  @Override
  public DispatchingResponse dispatch(DispatchingRequest context) {
    try {
      HttpRequest request = HttpRequest.builder()
          .uri(context.getAddress())
          .method("POST")
          .entity(new InputStreamHttpEntity(context.getContent()))
          .headers(new MultiMap<>(context.getHeaders()))
          .build();

      // The timeout is multiplied by 1000, so 300 becomes 300000 ms, and false disables following
      // redirects.
      HttpResponse response = client.send(request, connectionTimeout * 1000, false, auth);
      // Multi-valued headers collapse into one string joined by spaces, so the two values a and b
      // become "a b".
      return new DispatchingResponse(response.getEntity().getContent(),
                                     response.getHeaderNames().stream()
                                         .collect(Collectors.toMap(Function.identity(),
                                                                   name -> response.getHeaderValues(name).stream()
                                                                       .collect(Collectors.joining(" ")))));
    } catch (IOException e) {
      // Both failure kinds are rethrown as DispatchingException, which the connection provider
      // catches during connect.
      throw new DispatchingException("An error occurred while sending the SOAP request", e.getCause());
    } catch (TimeoutException e) {
      throw new DispatchingException("The SOAP request timed out", e.getCause());
    }
  }
}
