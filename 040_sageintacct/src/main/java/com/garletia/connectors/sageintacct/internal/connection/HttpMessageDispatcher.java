/*
 * Posts an XML body to a caller-given endpoint through the Mule HTTP client and returns the raw
 * response. The client and charset are fixed at construction. sendRequest sets the XML content
 * type, logs the body at debug level, and turns I/O and timeout failures into a CONNECTIVITY
 * SageIntacctException.
 */
package com.garletia.connectors.sageintacct.internal.connection;

import com.garletia.connectors.sageintacct.internal.error.SageIntacctErrorType;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpMessageDispatcher {

  private static Logger logger = LoggerFactory.getLogger(HttpMessageDispatcher.class);

  public static final String CONTENT_TYPE = "Content-Type";

  private final HttpClient httpClient;

  private final Charset charset;

  public HttpMessageDispatcher(HttpClient httpClient, Charset charset) {
    this.httpClient = httpClient;
    this.charset = charset;
  }

  /**
   * The status code is only logged, never checked, so an error response is returned like any other
   * and the caller must inspect it and read its body.
   */
  public HttpResponse sendRequest(String endpoint, final InputStream content) {
    MultiMap<String, String> headers = new MultiMap<>();
    headers.put(CONTENT_TYPE, MediaType.APPLICATION_XML.toString());

    InputStream requestContent = content;

    if (logger.isDebugEnabled()) {
      // The stream is consumed for logging, so it is rebuilt from the logged text
      String xml = IOUtils.toString(requestContent);
      logger.debug("API Request: {}", xml);
      // Re-encoded with the configured charset. When debug is off, the caller's stream is sent
      // unchanged and is never read here before sending.
      requestContent = new ByteArrayInputStream(xml.getBytes(charset));
    }

    // Each call builds a fresh POST carrying its own new header map, so no request state is shared
    // between calls.
    HttpRequestBuilder httpRequestBuilder = HttpRequest.builder(true).method(HttpConstants.Method.POST)
        .entity(new InputStreamHttpEntity(requestContent)).headers(headers).uri(endpoint);

    try {
      HttpResponse response = httpClient.send(httpRequestBuilder.build());
      logger.debug("API Response: {}", response.getStatusCode());
      return response;
    } catch (IOException e) {
      throw new SageIntacctException("Error sending request", SageIntacctErrorType.CONNECTIVITY, e);
    } catch (TimeoutException e) {
      throw new SageIntacctException("Timeout exceeded", SageIntacctErrorType.CONNECTIVITY, e);
    }
  }
}
