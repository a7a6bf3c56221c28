/*
 * Builds and sends one status change for a single message. The connection supplies the base URI,
 * and the id and status arguments fill the two path placeholders. The shared header and the
 * caller's streamed body are then attached, and the inherited doRequest runs the exchange under
 * the timeout taken from the overrides. No state is kept between calls, since every call builds a
 * fresh RestRequestBuilder.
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
 * UpdateExternalSystemPurchaseOrderMessageStatus: PUT {baseUri}/integration/messages/v1/externalsystempurchaseorder/{messageId}/{messageStatus} with the Sec-CH-UA header of {@link Constants}; nothing is returned.
 */
public abstract class UpdateExternalSystemPurchaseOrderMessageStatusOperationBase extends BaseRestOperation {

  /**
   * Explicit super() call, the route into BaseRestOperation for instances created without an
   * expression language.
   */
  public UpdateExternalSystemPurchaseOrderMessageStatusOperationBase() {
    super();
  }

  /**
   * Hands the expression language to BaseRestOperation unchanged.
   */
  public UpdateExternalSystemPurchaseOrderMessageStatusOperationBase(final ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Every argument is read once while the request is built, and the outcome arrives later through
   * the callback, not as a return value.
   */
  public void updateExternalSystemPurchaseOrderMessageStatus(
      final RestConfiguration config,
      final RestConnection connection,
      final Integer messageIdUriParam,
      final String messageStatusUriParam,
      final TypedValue<InputStream> updateExternalSystemPurchaseOrderMessageStatusBody,
      final RequestParameters parameters,
      final ConfigurationOverrides overrides,
      final CompletionCallback<Void,Void> callback) {
    // A null id stays null here instead of becoming the text "null" that String.valueOf would
    // give, while an id such as 42 becomes "42" in the {messageId} slot.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/integration/messages/v1/externalsystempurchaseorder/{messageId}/{messageStatus}", HttpConstants.Method.PUT, parameters)
        .addUriParam("messageId", messageIdUriParam == null ? null : String.valueOf(messageIdUriParam))
        .addUriParam("messageStatus", messageStatusUriParam)
        .addHeader(Constants.HEADER_NAME_SEC_CH_UA, Constants.getMediusRequestHeaderValue())
        .setBody(updateExternalSystemPurchaseOrderMessageStatusBody, overrides.getStreamingType());
    // Callbacks.toVoid adapts the caller's Void,Void callback to the form doRequest takes, so only
    // completion or failure reaches the caller.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), null, Callbacks.toVoid(callback));
  }
}
