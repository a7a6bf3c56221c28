/*
 * Parses a successful response body as an OData feed of a given entity set and returns only its
 * list of entries. The content type and entity set are fixed at construction, and error responses
 * go through the inherited error mapping.
 */
package com.garletia.connectors.sap.successfactors.internal.service.odata.handler;

import com.garletia.connectors.sap.successfactors.internal.error.exception.ParsingException;

import java.util.List;

import org.apache.olingo.odata2.api.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.ep.EntityProvider;
import org.apache.olingo.odata2.api.ep.EntityProviderException;
import org.apache.olingo.odata2.api.ep.EntityProviderReadProperties;
import org.apache.olingo.odata2.api.ep.entry.ODataEntry;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Apache Olingo OData Feed response handler
 *
 * Reads the response body as a feed of the given entity set and returns its entries.
 */
public class OlingoODataFeedResponseHandler extends DefaultOlingoODataResponseHandler<List<ODataEntry>> {

  /**
   * Passed to Olingo to choose how the feed body is parsed.
   */
  private final String contentType;
  /**
   * Supplies the metadata Olingo uses to type each entry's properties.
   */
  private final EdmEntitySet entitySet;

  public OlingoODataFeedResponseHandler(String contentType, EdmEntitySet entitySet) {
    this.contentType = contentType;
    this.entitySet = entitySet;
  }

  @Override
  protected List<ODataEntry> handleSuccessfulResponse(HttpResponse response) {
    try {
      // The whole feed is read, but only its entries are returned, so any other feed-level data
      // Olingo exposes is dropped here.
      return EntityProvider.readFeed(contentType,
                                     entitySet,
                                     response.getEntity().getContent(),
                                     EntityProviderReadProperties.init().build())
          .getEntries();
    } catch (EntityProviderException e) {
      // A parse failure is wrapped in the connector's ParsingException.
      throw new ParsingException(e);
    }
  }
}
