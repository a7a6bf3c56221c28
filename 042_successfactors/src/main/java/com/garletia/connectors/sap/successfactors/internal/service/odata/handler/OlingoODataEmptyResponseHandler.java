package com.garletia.connectors.sap.successfactors.internal.service.odata.handler;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * SuccessFactors OData Empty Response Handler
 *
 * Converts a given empty HttpResponse into {@link String}
 */
public class OlingoODataEmptyResponseHandler
    extends DefaultOlingoODataResponseHandler<String> {

  /**
   * The body is never read and an empty string is always returned, so any content a 2XX response
   * carries is ignored.
   */
  @Override
  protected String handleSuccessfulResponse(HttpResponse response) {
    return "";
  }
}
