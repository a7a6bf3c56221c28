/*
 * Holds an authenticated HTTP client bound to one OData service root, together with the entity
 * data model read from that root's $metadata document. The constructor downloads and parses the
 * metadata once, so later entity-set lookups read the cached model without network traffic.
 * validate() fetches the document again to test that the service still answers. Olingo
 * EdmException becomes ParsingException, I/O failures become ConnectionException, and timeouts
 * become OperationTimeoutException.
 */
package com.garletia.connectors.sap.successfactors.internal.connection;

import com.garletia.connectors.sap.successfactors.internal.connection.provider.EdmResponseHandler;
import com.garletia.connectors.sap.successfactors.internal.error.exception.ConnectionException;
import com.garletia.connectors.sap.successfactors.internal.error.exception.OperationTimeoutException;
import com.garletia.connectors.sap.successfactors.internal.error.exception.ParsingException;
import com.garletia.extensions.request.builder.RequestBuilder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.olingo.odata2.api.edm.Edm;
import org.apache.olingo.odata2.api.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.edm.EdmException;
import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

public class SuccessFactorsConnection implements ConnectorConnection {

  private final HttpClient httpClient;
  private final HttpAuthentication authentication;
  private final String serviceRootUrl;
  private final Edm edm;

  public SuccessFactorsConnection(HttpClient httpClient, HttpAuthentication authentication, String serviceRootUrl) {
    this.httpClient = httpClient;
    this.authentication = authentication;
    this.serviceRootUrl = serviceRootUrl;
    // This must run after the other three fields are assigned, because getMetadata reads the
    // client, URL and authentication. A failed request makes construction throw, so a connection
    // never exists without a model.
    this.edm = getMetadata();
  }

  public HttpAuthentication getAuthentication() {
    return authentication;
  }

  public HttpClient getHttpClient() {
    return httpClient;
  }

  public String getServiceRootUrl() {
    return serviceRootUrl;
  }

  public Edm getEdm() {
    return edm;
  }

  public List<EdmEntitySet> getEntitySets() {
    try {
      return edm.getEntitySets();
    } catch (EdmException e) {
      throw new ParsingException(e);
    }
  }

  /**
   * Searches only the default entity container, so entity sets declared in any other container are
   * not found here.
   */
  public EdmEntitySet getEntitySet(String entitySetName) {
    try {
      return edm.getDefaultEntityContainer().getEntitySet(entitySetName);
    } catch (EdmException e) {
      throw new ParsingException(e);
    }
  }

  @Override
  public void disconnect() {
    httpClient.stop();
  }

  @Override
  public void validate() {
    try {
      // Fetches a fresh metadata document rather than using the cached edm, so a failing server or
      // credential shows up at validation time. Reading the entity sets also checks that the new
      // model can be read.
      getMetadata().getEntitySets();
    } catch (EdmException e) {
      throw new ParsingException(e);
    }
  }

  private Edm getMetadata() {
    try {
      // Appends "/$metadata" to the root as given. For example, a root ending in "/odata/v2"
      // requests ".../odata/v2/$metadata". The response is parsed by EdmResponseHandler and
      // requested as XML.
      return RequestBuilder
          .get(httpClient, String.format("%s/$metadata", serviceRootUrl), new EdmResponseHandler())
          .authentication(authentication)
          .accept("application/xml")
          .execute();
    } catch (IOException e) {
      throw new ConnectionException(e);
    } catch (TimeoutException e) {
      throw new OperationTimeoutException(e);
    }
  }

}
