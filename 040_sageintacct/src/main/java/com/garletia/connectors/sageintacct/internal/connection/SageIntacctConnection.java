/*
 * Base for connections that exchange XML with Intacct; it holds the transformation service and a
 * RequestBuilder aimed at the connection's base URI, for subclasses and operations to share.
 */
package com.garletia.connectors.sageintacct.internal.connection;

import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;

import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;

public abstract class SageIntacctConnection extends DefaultRestConnection {

  protected final SageIntacctTransformationService transformationService;
  protected final RequestBuilder requestBuilder;

  /**
   * Fixed login gateway; the HTTP subclass sends its login requests here regardless of the
   * endpoint stored for the session.
   */
  public static final String SAGE_INTACCT_BASE_URL = "https://api.intacct.com/ia/xml/xmlgw.phtml";

  protected SageIntacctConnection(HttpClient httpClient, HttpRequestOptions httpRequestOptions, String baseUri,
                                  SageIntacctTransformationService transformationService) {
    super(httpClient, httpRequestOptions, baseUri);
    this.transformationService = transformationService;
    // The builder shares the same transformation service instance as the connection.
    this.requestBuilder = new RequestBuilder(this.transformationService, baseUri);
  }

  public SageIntacctTransformationService getTransformationService() {
    return transformationService;
  }

  public RequestBuilder getRequestBuilder() {
    return requestBuilder;
  }

}
