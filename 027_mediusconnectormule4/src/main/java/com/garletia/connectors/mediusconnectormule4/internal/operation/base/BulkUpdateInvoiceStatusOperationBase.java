/*
 * Issues one PUT to the supplier invoice bulk path. The status enum fills the {status} segment,
 * tag and correlationKeyFilter become query parameters, and the caller's stream is the body.
 * RestRequestBuilder assembles the request against the connection's base URI with a header from
 * Constants. The inherited doRequest then sends it with the overrides' timeout, and
 * Callbacks.toVoid adapts the caller's callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.base;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.mediusconnectormule4.api.metadata.BulkUpdateInvoiceStatusOperationStatusUriParamEnum;


import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;

/**
 * BulkUpdateInvoiceStatus: PUT {baseUri}/integration/messages/v1/supplierinvoice/bulk/{status} with the Sec-CH-UA header of {@link Constants}; nothing is returned.
 */
public abstract class BulkUpdateInvoiceStatusOperationBase extends BaseRestOperation {

  /**
   * Both constructors only delegate to BaseRestOperation; the second passes the expression
   * language on to it.
   */
  public BulkUpdateInvoiceStatusOperationBase() {
    super();
  }

  public BulkUpdateInvoiceStatusOperationBase(final ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Callback is typed Void, Void, so a successful call carries neither a payload nor attributes
   * back to the flow.
   */
  public void bulkUpdateInvoiceStatus(
      final RestConfiguration config,
      final RestConnection connection,
      final BulkUpdateInvoiceStatusOperationStatusUriParamEnum statusUriParam,
      final String tagQueryParam,
      final String correlationKeyFilterQueryParam,
      final TypedValue<InputStream> bulkUpdateInvoiceStatusBody,
      final RequestParameters parameters,
      final ConfigurationOverrides overrides,
      final CompletionCallback<Void, Void> callback) {
    // A null status enum is not dereferenced; the builder receives null for the placeholder
    // instead. The name "status" must match {status} in the path: an enum whose getValue() returns
    // v yields .../supplierinvoice/bulk/v.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/integration/messages/v1/supplierinvoice/bulk/{status}", HttpConstants.Method.PUT, parameters)
        .addUriParam("status", statusUriParam == null ? null : statusUriParam.getValue())
        .addQueryParam("tag", tagQueryParam)
        .addQueryParam("correlationKeyFilter", correlationKeyFilterQueryParam)
        .addHeader(Constants.HEADER_NAME_SEC_CH_UA, Constants.getMediusRequestHeaderValue())
        .setBody(bulkUpdateInvoiceStatusBody, overrides.getStreamingType());
    // toVoid matches the Void-typed callback, where AuthorizationGroupImportBatch uses forward.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), null, Callbacks.toVoid(callback));
  }
}
