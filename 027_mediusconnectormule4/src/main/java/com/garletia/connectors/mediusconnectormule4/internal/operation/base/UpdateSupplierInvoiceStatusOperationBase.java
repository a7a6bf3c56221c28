/*
 * Sends one status change for a supplier invoice message. The base URI comes from the connection,
 * and the id and status arguments fill the path placeholders. The shared header and the streamed
 * body are attached before the inherited doRequest runs the exchange under the overrides' timeout.
 * The caller learns only of success or failure.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.base;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;

/**
 * UpdateSupplierInvoiceStatus: PUT {baseUri}/integration/messages/v1/supplierinvoice/{messageId}/{messageStatus} with the Sec-CH-UA header of {@link Constants}; nothing is returned.
 */
public abstract class UpdateSupplierInvoiceStatusOperationBase extends BaseRestOperation {

  /**
   * Explicit super() call for instances created without an expression language.
   */
  public UpdateSupplierInvoiceStatusOperationBase() {
    super();
  }

  /**
   * Passes the expression language straight to BaseRestOperation.
   */
  public UpdateSupplierInvoiceStatusOperationBase(final ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * The message id is an Integer so it can be absent, and the status is taken as free text placed
   * directly into the path.
   */
  public void updateSupplierInvoiceStatus(
      final RestConfiguration config,
      final RestConnection connection,
      final Integer messageIdUriParam,
      final String messageStatusUriParam,
      final TypedValue<InputStream> updateSupplierInvoiceStatusBody,
      final RequestParameters parameters,
      final ConfigurationOverrides overrides,
      final CompletionCallback<Void,Void> callback) {
    // Null ids stay null rather than turning into the text "null" that String.valueOf would give.
    // For example, 3 becomes "3".
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/integration/messages/v1/supplierinvoice/{messageId}/{messageStatus}", HttpConstants.Method.PUT, parameters)
        .addUriParam("messageId", messageIdUriParam == null ? null : String.valueOf(messageIdUriParam))
        .addUriParam("messageStatus", messageStatusUriParam)
        .addHeader(Constants.HEADER_NAME_SEC_CH_UA, Constants.getMediusRequestHeaderValue())
        .setBody(updateSupplierInvoiceStatusBody, overrides.getStreamingType());
    // Callbacks.toVoid reduces the result to completion only, matching the Void,Void callback
    // type.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), null, Callbacks.toVoid(callback));
  }
}
