/*
 * Wraps an XML body into a POST request to one fixed endpoint with an XML Content-Type header, and
 * when debug logging is on it logs the body first.
 */
package com.garletia.connectors.sageintacct.internal.connection;

import java.io.InputStream;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestBuilder {

  private static final Logger logger = LoggerFactory.getLogger(RequestBuilder.class);

  public static final String CONTENT_TYPE = "Content-Type";
  private final SageIntacctTransformationService transformationService;
  private final String endpoint;

  public RequestBuilder(SageIntacctTransformationService transformationService, String endpoint) {
    this.transformationService = transformationService;
    this.endpoint = endpoint;
  }

  public HttpRequest getRequest(InputStream content) {
    MultiMap<String, String> headers = new MultiMap<>();
    headers.put(CONTENT_TYPE, MediaType.APPLICATION_XML.toString());
    // The body is read into a string only when debug is on; a body containing getAPISession is not
    // logged because it carries the login credentials.
    if (logger.isDebugEnabled()) {
      String xml = IOUtils.toString(content);
      if (xml != null) {
        if (!xml.contains("<getAPISession/>")) {
          logger.debug("API Request: {}", xml);
        } else {
          logger.debug("The credentials were included in the request XML, logging skipped.");
        }
      }
      // Certain stream types allow reading only once
      // This is why we need to recreate it after read for the logs
      content = transformationService.toInputStream(xml);
    }
    // After debug logging, content is the stream rebuilt from the logged string, because the
    // original stream was consumed. Otherwise it is the caller's stream, still unread.
    return HttpRequest.builder(true)
        .method(HttpConstants.Method.POST)
        .entity(new InputStreamHttpEntity(content))
        .headers(headers)
        .uri(endpoint)
        .build();
  }
}
