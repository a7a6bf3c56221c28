package com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.EmptyHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * HTTP adapter for library classes
 */
public class HttpClientService {

  private static final String COOKIE_HEADER = "Cookie";

  /**
   * Response timeout in milliseconds, passed to every send; 5000 means each request waits at most
   * five seconds.
   */
  private static final int RESPONSE_TIMEOUT = 5000;

  private final HttpClient httpClient;
  private final HttpAuthentication httpAuthentication;
  private boolean started;

  public HttpClientService(HttpClient httpClient, HttpAuthentication httpAuthentication) {
    this.httpClient = httpClient;
    this.httpAuthentication = httpAuthentication;
  }

  /**
   * Sends a POST request
   *
   * @param uri         URI to query
   * @param requestBody input stream to send. Null means empty entity
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  public HttpResponse sendPost(String uri, InputStream requestBody, Map<String, String> headers, Map<String,String> cookies)
      throws IOException, TimeoutException {
    // The client is started once and left running until stop() is called.
      MultiMap<String, String> requestHeaders = new MultiMap<>();
      if(headers != null) {
        requestHeaders.putAll(headers);
      }

      // Cookies go into the same header map after the caller's headers, so a cookie map replaces
      // any "Cookie" header passed in headers.
      setCookies(requestHeaders, cookies);

      HttpEntity httpEntity;
      // A null body becomes an empty entity, so the builder always gets a non-null entity.
      if (requestBody != null) {
        httpEntity = new InputStreamHttpEntity(requestBody);
      } else {
        httpEntity = new EmptyHttpEntity();
      }

      // The shared client is started on first use and left running between calls.
      startClient();
      HttpRequest request = HttpRequest.builder().method(HttpConstants.Method.POST).uri(uri).entity(httpEntity)
          .headers(requestHeaders).build();

      // The response is returned while the client keeps running, so callers can read its body.
      HttpResponse response = executeMethod(request, this.httpAuthentication);
      return response;
  }

  /**
   * Sends a POST request
   *
   * @param uri         URI to query
   * @param requestBody input stream to send. Null means empty entity
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  public HttpResponse sendPost(String uri, InputStream requestBody, Map<String, String> headers)
      throws IOException, TimeoutException {
    return sendPost(uri, requestBody, headers, null);
  }

  /**
   * Sends a POST request
   *
   * @param uri         URI to query
   * @param requestBody input stream to send. Null means empty entity
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  public HttpResponse sendPost(String uri, InputStream requestBody) throws IOException, TimeoutException {
    return sendPost(uri, requestBody, null, null);
  }

  /**
   * Sends a POST request
   *
   * @param uri URI to query
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  public HttpResponse sendPost(String uri) throws IOException, TimeoutException {
    return sendPost(uri, null, null, null);
  }

  /**
   * Sends a GET request
   *
   * @param uri         URI to query
   * @param requestBody input stream to send. Null means empty entity
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  public HttpResponse sendGet(String uri, InputStream requestBody, Map<String, String> headers, Map<String,String> cookies)
      throws IOException, TimeoutException {
    // Same start handling as sendPost; only the HTTP method differs.
      MultiMap<String, String> requestHeaders = new MultiMap<>();
      if(headers != null) {
        requestHeaders.putAll(headers);
      }
      setCookies(requestHeaders, cookies);

      HttpEntity httpEntity;
      // A GET may carry a body here; null still means an empty entity.
      if (requestBody != null) {
        httpEntity = new InputStreamHttpEntity(requestBody);
      } else {
        httpEntity = new EmptyHttpEntity();
      }

      startClient();
      HttpRequest request = HttpRequest.builder().method(HttpConstants.Method.GET).uri(uri).entity(httpEntity).headers(requestHeaders)
          .build();

      HttpResponse response = executeMethod(request, this.httpAuthentication);
      return response;
  }

  /**
   * Starts the shared client once
   */
  private synchronized void startClient() {
    if (!started) {
      this.httpClient.start();
      started = true;
    }
  }

  /**
   * Stops the shared client if it was started
   */
  public synchronized void stop() {
    if (started) {
      this.httpClient.stop();
      started = false;
    }
  }

  /**
   * Sends a GET request
   *
   * @param uri         URI to query
   * @param requestBody input stream to send. Null means empty entity
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  public HttpResponse sendGet(String uri, InputStream requestBody, Map<String, String> headers) throws IOException, TimeoutException {
    return sendGet(uri, requestBody, headers, null);
  }

  /**
   * Sends a GET request
   *
   * @param uri         URI to query
   * @param requestBody input stream to send. Null means empty entity
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  public HttpResponse sendGet(String uri, InputStream requestBody) throws IOException, TimeoutException {
    return sendGet(uri, requestBody, null, null);
  }

  /**
   * Sends a GET request
   *
   * @param uri URI to query
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  public HttpResponse sendGet(String uri) throws IOException, TimeoutException {
    return sendGet(uri, null, null, null);
  }

  /**
   * Executes the request with the provided HTTP method
   *
   * @param request HTTP rquest
   * @return HTTP response
   * @throws IOException
   * @throws TimeoutException
   */
  private HttpResponse executeMethod(HttpRequest request, HttpAuthentication httpAuthentication)
      throws IOException, TimeoutException {

    // The true flag asks the client to follow redirects, and the configured authentication is
    // applied to every request.
    return this.httpClient.send(request, RESPONSE_TIMEOUT, true, httpAuthentication);
  }

  /**
   * Set the cookies in the request header
   *
   * @param requestHeaders
   * @param cookies
   */
  private void setCookies(MultiMap<String, String> requestHeaders, Map<String, String> cookies) {
    // A null cookie map adds no header; an empty map builds an empty string, and no header is
    // added either.
    if (cookies != null) {
      StringBuilder cookiesValue = new StringBuilder();

      for (Map.Entry<String, String> cookie : cookies.entrySet()) {
        // Entries are joined as name=value with ";" and no space; for example a=1 and b=2 give
        // "a=1;b=2".
        cookiesValue.append(String.format("%s=%s", cookie.getKey(), cookie.getValue()));
        cookiesValue.append(";");
      }

      if (cookiesValue.length() != 0) {
        // Drops the trailing ";" added after the last entry.
        cookiesValue.deleteCharAt(cookiesValue.length() - 1);
        requestHeaders.put(COOKIE_HEADER, cookiesValue.toString());
      }
    }
  }
}
