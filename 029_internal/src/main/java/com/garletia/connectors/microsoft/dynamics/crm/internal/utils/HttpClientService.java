/*
 * Sends a single POST through a Mule HttpClient and returns the body stream of a 200 response.
 * sendPost builds the headers, adding one merged Cookie header from the cookie map, and a UTF-8
 * body. executeMethod sends the request and turns any other status into an IOException that
 * carries the body text. getResponseStream rejects a missing or empty body. The client is started
 * before each call and stopped in a finally block, so stopping happens on failure too.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.EmptyHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class HttpClientService {

  private static final String COOKIE_HEADER = "Cookie";
  /**
   * Response timeout passed to send, in milliseconds for Mule's HttpClient, so 20 seconds.
   */
  private static final int RESPONSE_TIMEOUT = 20000;

  private HttpClient httpClient;

  public HttpClientService(HttpClient httpClient) {
    this.httpClient = httpClient;
  }

  public InputStream sendPost(String uri, String requestBody, Map<String, String> headers, Map<String, String> cookies)
      throws IOException, TimeoutException {
    try {
      httpClient.start();

      MultiMap<String, String> requestHeaders = new MultiMap<>();
      if (headers != null) {
        requestHeaders.putAll(headers);
      }
      setCookies(requestHeaders, cookies);

      HttpEntity entity;
      // A null or empty body sends an empty entity instead of zero bytes.
      if (!StringUtils.isEmpty(requestBody)) {
        entity = new ByteArrayHttpEntity(requestBody.getBytes(Charset.forName("UTF-8")));
      } else {
        entity = new EmptyHttpEntity();
      }

      HttpRequest request = HttpRequest.builder().method(HttpConstants.Method.POST).uri(uri).entity(entity).headers(requestHeaders)
          .build();

      return executeMethod(request);

    } finally {
      httpClient.stop();
    }
  }


  private InputStream executeMethod(HttpRequest request) throws IOException, TimeoutException {
    // The true argument follows redirects; null means no authentication.
    HttpResponse response = httpClient.send(request, RESPONSE_TIMEOUT, true, null);

    int statusCode = response.getStatusCode();
    // Only exactly 200 is accepted, so 201 or 204 also raise an IOException.
    if (statusCode != HttpConstants.HttpStatus.OK.getStatusCode()) {
      HttpEntity httpEntity = response.getEntity();
      InputStream responseStream = httpEntity != null ? httpEntity.getContent() : null;
      throw new IOException(String.format("Invalid status code: %d, response body: %s", statusCode,
                                          responseStream != null ? IOUtils.toString(responseStream) : null));
    }

    return getResponseStream(response);
  }

  private void setCookies(MultiMap<String, String> requestHeaders, Map<String, String> cookies) {
    // Joins the cookies into a single Cookie header
    if (cookies != null) {
      // Joined in map iteration order, so {a=1, b=2} gives a=1;b=2 once the trailing semicolon is
      // cut; an empty map adds no header.
      StringBuilder cookiesValue = new StringBuilder();
      for (Map.Entry<String, String> cookie : cookies.entrySet()) {
        cookiesValue.append(String.format("%s=%s", cookie.getKey(), cookie.getValue()));
        cookiesValue.append(";");
      }
      if (cookiesValue.length() != 0) {
        cookiesValue.deleteCharAt(cookiesValue.length() - 1);
        requestHeaders.put(COOKIE_HEADER, cookiesValue.toString());
      }
    }
  }

  private InputStream getResponseStream(HttpResponse method) throws IOException {
    InputStream result = null;

    HttpEntity responseEntity = method.getEntity();
    if (responseEntity != null) {
      result = responseEntity.getContent();
    }

    // A stream that ends before its first byte is taken to mean an empty body.
    if (result == null) {
      throw new IOException("Empty stream came as response");
    }
    // The probe byte is pushed back so the caller reads the body from its first byte.
    PushbackInputStream pushbackStream = new PushbackInputStream(result);
    int firstByte = pushbackStream.read();
    if (firstByte == -1) {
      throw new IOException("Empty stream came as response");
    }
    pushbackStream.unread(firstByte);
    return pushbackStream;
  }

}
