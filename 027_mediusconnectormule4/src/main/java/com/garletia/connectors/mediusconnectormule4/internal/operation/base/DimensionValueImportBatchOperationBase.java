/*
 * Posts a batch of dimension values as a streamed body and returns the server's answer as it
 * arrives. The method builds a POST on the connection's base URI with the fixed header, streaming
 * the body as the overrides specify. It then calls the inherited doRequest with the response
 * timeout. Callbacks.forward only recasts the caller's callback, so the response stream and HTTP
 * attributes reach it unchanged.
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
 * DimensionValueImportBatch: POST {baseUri}/integration/masterdata/v1/DimensionValue/importbatch with the Sec-CH-UA header of {@link Constants}; the answer (JSON, or the file's bytes) is the result, with the HTTP attributes.
 */
public abstract class DimensionValueImportBatchOperationBase extends BaseRestOperation {

  public DimensionValueImportBatchOperationBase() {
    super();
  }

  /**
   * Passes the expression language to the superclass; the no-argument constructor above passes
   * none.
   */
  public DimensionValueImportBatchOperationBase(final ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Takes the same arguments as the currency rate batch operation; only the fixed path segment
   * differs.
   */
  public void dimensionValueImportBatch(
      final RestConfiguration config,
      final RestConnection connection,
      final TypedValue<InputStream> dimensionValueImportBatchBodies,
      final RequestParameters parameters,
      final ConfigurationOverrides overrides,
      final CompletionCallback<InputStream, Object> callback) {
    // The streaming type from overrides decides how setBody sends the TypedValue stream; the
    // header value is fetched from Constants each time the operation runs.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/integration/masterdata/v1/DimensionValue/importbatch", HttpConstants.Method.POST, parameters)
        .addHeader(Constants.HEADER_NAME_SEC_CH_UA, Constants.getMediusRequestHeaderValue())
        .setBody(dimensionValueImportBatchBodies, overrides.getStreamingType());
    // forward returns the same callback object cast to the type doRequest expects, so success and
    // error go straight to the caller.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), null, Callbacks.forward(callback));
  }
}
