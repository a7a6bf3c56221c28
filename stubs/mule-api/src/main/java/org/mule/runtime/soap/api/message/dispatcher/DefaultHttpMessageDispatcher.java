// Stand-in for the runtime SOAP service API: DefaultHttpMessageDispatcher.
package org.mule.runtime.soap.api.message.dispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.soap.message.DispatchingRequest;
import org.mule.runtime.extension.api.soap.message.DispatchingResponse;
import org.mule.runtime.extension.api.soap.message.MessageDispatcher;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.soap.api.exception.DispatchingException;

/** Sends each SOAP envelope as an HTTP POST through the given client and returns the response. */
public class DefaultHttpMessageDispatcher implements MessageDispatcher {
  private static final int TIMEOUT_MILLIS = 60000;
  private final HttpClient client;

  public DefaultHttpMessageDispatcher(HttpClient client) {
    this.client = client;
  }

  @Override
  public DispatchingResponse dispatch(DispatchingRequest request) {
    MultiMap<String, String> headers = new MultiMap<>();
    request.getHeaders().forEach(headers::put);
    HttpRequest httpRequest = HttpRequest.builder()
        .uri(request.getAddress())
        .method("POST")
        .headers(headers)
        .entity(new InputStreamHttpEntity(request.getContent()))
        .build();
    try {
      HttpResponse response = client.send(httpRequest, TIMEOUT_MILLIS, false, null);
      Map<String, String> responseHeaders = new LinkedHashMap<>();
      for (String name : response.getHeaderNames()) {
        responseHeaders.put(name, String.join(" ", response.getHeaderValues(name)));
      }
      InputStream content = response.getEntity().getContent();
      return new DispatchingResponse(content, responseHeaders);
    } catch (IOException e) {
      throw new DispatchingException("An error occurred while sending the SOAP request: " + e.getMessage(), e);
    } catch (TimeoutException e) {
      throw new DispatchingException("The SOAP request timed out", e);
    }
  }
}
