/*
 * Sends HTTP requests through a Mule HttpClient and turns each reply into a
 * SalesforceCompositeHttpResponse that carries the body stream, headers and status. sendRequest
 * builds the request, and executeMethod sends it and runs the checks in order. A 401 is first
 * inspected for an invalid-session error. Any other non-2xx status becomes an IOException holding
 * the body text. Only a 2xx reply reaches getResponse, which unzips gzip bodies. The resource
 * owner id, if it was set beforehand, decides which error an expired session raises.
 */
package com.garletia.connectors.salesforce.composite.internal.service.http.client;

import com.garletia.connectors.salesforce.composite.internal.connection.param.HttpClientParams;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.model.SalesforceCompositeHttpResponse;
import com.garletia.connectors.salesforce.composite.internal.transformer.JsonInputStreamToCustomType;
import com.garletia.connectors.salesforce.composite.internal.transformer.Transformer;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientService {

  /**
   * The key and value looked up in the first element of a 401 reply's JSON array to recognise an
   * expired session.
   */
  private static final String ERROR_CODE = "errorCode";
  private static final String INVALID_SESSION_ID = "INVALID_SESSION_ID";

  private HttpClientParams httpClientParams;
  private HttpClient httpClient;

  /**
   * Optional. When set, an invalid session is reported as an expired OAuth token for this owner
   * instead of as a connectivity error.
   */
  private String resourceOwnerId;

  private static final Logger logger = LoggerFactory.getLogger(HttpClientService.class);

  public HttpClientService(HttpClient httpClient, HttpClientParams httpClientParams) {
    this.httpClient = httpClient;
    this.httpClientParams = httpClientParams;
  }

  /**
   * Headers are copied into a MultiMap, so a null map sends no headers, and a null body builds a
   * request without an entity. Timeouts from the client and non-2xx statuses propagate as
   * exceptions.
   */
  public SalesforceCompositeHttpResponse sendRequest(String uri, HttpConstants.Method method,
                                                     InputStream requestBody,
                                                     Map<String, String> headers)
      throws IOException, TimeoutException {
    MultiMap<String, String> requestHeaders = new MultiMap<>();
    if (headers != null) {
      requestHeaders.putAll(headers);
    }
    HttpRequest request;
    if (requestBody != null) {
      HttpEntity httpEntity = new InputStreamHttpEntity(requestBody);
      request = HttpRequest.builder().method(method).uri(uri).entity(httpEntity).headers(requestHeaders).build();
    } else {
      request = HttpRequest.builder().method(method).uri(uri).headers(requestHeaders).build();
    }
    logger.debug("Starting the request to URI: {}, method: {}.", uri, method);
    SalesforceCompositeHttpResponse response = executeMethod(request);
    logger.debug("Request to URI: {}, method: {} finished successfully.", uri, method);
    return response;
  }

  public void setResourceOwnerId(String resourceOwnerId) {
    this.resourceOwnerId = resourceOwnerId;
  }

  private SalesforceCompositeHttpResponse executeMethod(HttpRequest request) throws IOException, TimeoutException {
    // The configured timeout is converted to milliseconds and narrowed to int; for example, 30
    // with unit SECONDS gives 30000. The true argument lets the client follow redirects, and null
    // passes no authentication.
    HttpResponse response = httpClient.send(request,
                                            Long.valueOf(httpClientParams.getResponseTimeoutUnit()
                                                .toMillis(httpClientParams.getResponseTimeout().intValue()))
                                                .intValue(),
                                            true, null);

    int statusCode = response.getStatusCode();
    // A 401 throws here only when the body names INVALID_SESSION_ID; otherwise it falls through to
    // the generic status check below.
    if (statusCode == 401) {
      checkInvalidSession(response);
    }

    if (statusCode < 200 || statusCode >= 300) {
      validateStatusCode(response, statusCode);
    }
    return getResponse(response);
  }

  /**
   * Always throws, with the whole body read into the message; for example, a 404 gives "Invalid
   * status code: 404, response body: ...", or null in place of the body when there is no entity.
   */
  private void validateStatusCode(HttpResponse response, int statusCode) throws IOException {
    HttpEntity httpEntity = response.getEntity();
    InputStream responseStream = httpEntity != null ? httpEntity.getContent() : null;
    throw new IOException(String.format("Invalid status code: %d, response body: %s", statusCode,
                                        responseStream != null ? IOUtils.toString(responseStream) : null));
  }

  /**
   * Parses the body as a JSON array of objects and checks only the first element's errorCode. A
   * parse failure surfaces as a transformation ModuleException from the transformer.
   */
  private void checkInvalidSession(HttpResponse response) {
    Transformer<InputStream, List<Map<String, Object>>> jsonInputStreamToMap = new JsonInputStreamToCustomType<>();
    HttpEntity httpEntity = response.getEntity();
    if (httpEntity != null) {
      List<Map<String, Object>> results = jsonInputStreamToMap.transform(httpEntity.getContent());
      if (results != null && !results.isEmpty()) {
        Map<String, Object> responseStreamMap = results.get(0);
        if (responseStreamMap.get(ERROR_CODE) != null && responseStreamMap.get(ERROR_CODE).equals(INVALID_SESSION_ID)) {
          if (resourceOwnerId != null) {
            throw new AccessTokenExpiredException(resourceOwnerId);
          } else {
            throw new ModuleException(CompositeErrorType.CONNECTIVITY, new ConnectionException("Invalid session Id"));
          }
        }
      }
    }
  }

  /**
   * Returns the body stream as is, or wrapped in a GZIPInputStream when the content-encoding
   * header equals exactly "gzip". With no entity it throws IOException.
   */
  private SalesforceCompositeHttpResponse getResponse(HttpResponse response) throws IOException {
    InputStream contentResult = null;
    HttpEntity responseEntity = response.getEntity();
    if (responseEntity != null) {
      final Object contentEncodingHeader = response.getHeaders().get("content-encoding");
      if (contentEncodingHeader != null && contentEncodingHeader.equals("gzip")) {
        contentResult = new GZIPInputStream(responseEntity.getContent());
      } else {
        contentResult = responseEntity.getContent();
      }
    }
    // A missing entity is treated as an empty response.
    if (contentResult != null) {
      return new SalesforceCompositeHttpResponse(contentResult, response.getHeaders(), response.getStatusCode());
    }
    throw new IOException("Empty stream came as response");
  }
}
