/*
 * Abstract base for one REST call: restrictionRuleImportBatch posts a streamed batch body to the
 * restriction-rule import path under the connection's base URI, with a fixed header, through the
 * inherited doRequest. The class keeps no state. Subclasses expose the concrete operation.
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
 * RestrictionRuleImportBatch: POST {baseUri}/integration/masterdata/v1/RestrictionRule/importbatch with the Sec-CH-UA header of {@link Constants}; the answer (JSON, or the file's bytes) is the result, with the HTTP attributes.
 */
public abstract class RestrictionRuleImportBatchOperationBase extends BaseRestOperation {

  /**
   * Calls the parameterless BaseRestOperation constructor; no expression language is passed on.
   */
  public RestrictionRuleImportBatchOperationBase() {
    super();
  }

  /**
   * Passes the expression language to BaseRestOperation; this class stores nothing.
   */
  public RestrictionRuleImportBatchOperationBase(final ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * The outcome reaches the caller through the callback only. Connection and overrides are read
   * right away, so neither may be null.
   */
  public void restrictionRuleImportBatch(
      final RestConfiguration config,
      final RestConnection connection,
      final TypedValue<InputStream> restrictionRuleImportBatchBodies,
      final RequestParameters parameters,
      final ConfigurationOverrides overrides,
      final CompletionCallback<InputStream, Object> callback) {
    // The connection's base URI is combined with the fixed import path, the POST method and the
    // caller's parameters. The batch body uses the overrides' streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/integration/masterdata/v1/RestrictionRule/importbatch", HttpConstants.Method.POST, parameters)
        .addHeader(Constants.HEADER_NAME_SEC_CH_UA, Constants.getMediusRequestHeaderValue())
        .setBody(restrictionRuleImportBatchBodies, overrides.getStreamingType());
    // The timeout in milliseconds comes from the overrides. The fifth argument is null, and the
    // forwarded callback receives the response.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), null, Callbacks.forward(callback));
  }
}
