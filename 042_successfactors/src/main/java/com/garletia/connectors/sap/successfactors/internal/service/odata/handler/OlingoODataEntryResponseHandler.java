/*
 * Parses a successful response body as one OData entry of a given entity set, using the content
 * type and entity set fixed at construction. Error responses are handled by the inherited error
 * mapping.
 */
package com.garletia.connectors.sap.successfactors.internal.service.odata.handler;

import com.garletia.extensions.request.builder.exception.ResponseEntityParsingException;

import org.apache.olingo.odata2.api.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.ep.EntityProvider;
import org.apache.olingo.odata2.api.ep.EntityProviderException;
import org.apache.olingo.odata2.api.ep.EntityProviderReadProperties;
import org.apache.olingo.odata2.api.ep.entry.ODataEntry;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Apache Olingo OData Entry response handler
 *
 * Reads the response body as a single entry of the given entity set.
 */
public class OlingoODataEntryResponseHandler extends DefaultOlingoODataResponseHandler<ODataEntry> {

  /**
   * Passed to Olingo to choose how the body is parsed.
   */
  private final String contentType;
  /**
   * Supplies the metadata Olingo uses to type the entry's properties.
   */
  private final EdmEntitySet entitySet;

  public OlingoODataEntryResponseHandler(String contentType, EdmEntitySet entitySet) {
    this.contentType = contentType;
    this.entitySet = entitySet;
  }

  @Override
  protected ODataEntry handleSuccessfulResponse(HttpResponse response) {
    try {
      // Default read properties are used, so no extra read options are configured.
      return EntityProvider.readEntry(contentType,
                                      entitySet,
                                      response.getEntity().getContent(),
                                      EntityProviderReadProperties.init().build());
    } catch (EntityProviderException e) {
      // A parse failure surfaces as a ResponseEntityParsingException, whereas the feed handler
      // uses the connector's ParsingException.
      throw new ResponseEntityParsingException(e);
    }
  }
}
