/*
 * Abstract base for one REST call: searchExternalSystemPurchaseOrders sends a GET to a search path
 * whose {status} segment comes from an enum value. It adds the caller's correlationKeyFilter as a
 * query parameter and a fixed header, then hands the request to the inherited doRequest. Because
 * there is no body, the overrides only set the timeout. The class keeps no state.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.base;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.mediusconnectormule4.api.metadata.SearchExternalSystemPurchaseOrdersOperationStatusUriParamEnum;


import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;

/**
 * SearchExternalSystemPurchaseOrders: GET {baseUri}/integration/messages/v1/externalsystempurchaseorder/search/{status} with the Sec-CH-UA header of {@link Constants}; the answer (JSON, or the file's bytes) is the result, with the HTTP attributes.
 */
public abstract class SearchExternalSystemPurchaseOrdersOperationBase extends BaseRestOperation {

  /**
   * Parameterless form; BaseRestOperation receives no expression language from here.
   */
  public SearchExternalSystemPurchaseOrdersOperationBase() {
    super();
  }

  /**
   * Passes the expression language up to BaseRestOperation and keeps nothing itself.
   */
  public SearchExternalSystemPurchaseOrdersOperationBase(final ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * The answer is delivered through the callback, not returned. Connection and overrides are
   * dereferenced, so both must be non-null; the status and the filter are allowed to be null at
   * this point.
   */
  public void searchExternalSystemPurchaseOrders(
      final RestConfiguration config,
      final RestConnection connection,
      final SearchExternalSystemPurchaseOrdersOperationStatusUriParamEnum statusUriParam,
      final String correlationKeyFilterQueryParam,
      final RequestParameters parameters,
      final ConfigurationOverrides overrides,
      final CompletionCallback<InputStream, Object> callback) {
    // The null check on the status keeps getValue from being called on null, so a missing enum
    // reaches addUriParam as null. The filter string is passed through untouched, and no body is
    // attached.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/integration/messages/v1/externalsystempurchaseorder/search/{status}", HttpConstants.Method.GET, parameters)
        .addUriParam("status", statusUriParam == null ? null : statusUriParam.getValue())
        .addQueryParam("correlationKeyFilter", correlationKeyFilterQueryParam)
        .addHeader(Constants.HEADER_NAME_SEC_CH_UA, Constants.getMediusRequestHeaderValue());
    // The overrides contribute only the timeout in milliseconds. The fifth argument is null, and
    // Callbacks.forward wraps the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), null, Callbacks.forward(callback));
  }
}
