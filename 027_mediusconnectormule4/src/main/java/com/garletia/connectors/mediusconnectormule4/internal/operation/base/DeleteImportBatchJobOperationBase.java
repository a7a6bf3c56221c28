/*
 * Sends a DELETE for one import batch job, found by master data type and import id, and reports
 * only success or failure. The method fills both path placeholders and the fixed header, sends no
 * body, and calls the inherited doRequest with the response timeout from the overrides.
 * Callbacks.toVoid drops whatever the server answers and passes the caller an empty result, while
 * errors are forwarded as they are.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.base;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.mediusconnectormule4.api.metadata.DeleteImportBatchJobOperationMasterDataTypeUriParamEnum;


import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;

/**
 * DeleteImportBatchJob: DELETE {baseUri}/integration/masterdata/v1/{masterDataType}/importbatch/{importId} with the Sec-CH-UA header of {@link Constants}; nothing is returned.
 */
public abstract class DeleteImportBatchJobOperationBase extends BaseRestOperation {

  public DeleteImportBatchJobOperationBase() {
    super();
  }

  public DeleteImportBatchJobOperationBase(final ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * overrides is read only for its response timeout, because this request carries no body and so
   * has no streaming type to apply.
   */
  public void deleteImportBatchJob(
      final RestConfiguration config,
      final RestConnection connection,
      final DeleteImportBatchJobOperationMasterDataTypeUriParamEnum masterDataTypeUriParam,
      final String importIdUriParam,
      final RequestParameters parameters,
      final ConfigurationOverrides overrides,
      final CompletionCallback<Void, Void> callback) {
    // masterDataType is the enum's getValue() text, or null when no enum is given; importId is
    // passed as the caller's string with no change.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/integration/masterdata/v1/{masterDataType}/importbatch/{importId}", HttpConstants.Method.DELETE, parameters)
        .addUriParam("masterDataType", masterDataTypeUriParam == null ? null : masterDataTypeUriParam.getValue())
        .addUriParam("importId", importIdUriParam)
        .addHeader(Constants.HEADER_NAME_SEC_CH_UA, Constants.getMediusRequestHeaderValue());
    // On success the callback gets an empty Void result; on failure it gets the same Throwable
    // that doRequest reported.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), null, Callbacks.toVoid(callback));
  }
}
