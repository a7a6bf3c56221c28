/*
 * Deletes a bulk ingestion job by sending an HTTP DELETE to the job path, with the caller's job ID
 * filled into the {id} placeholder. The request is assembled with RestRequestBuilder and handed to
 * the inherited doVoidRequest, which, unlike the sibling operations, is not given the
 * configuration and completes a String-typed callback, in line with the text/plain media type.
 */
package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteBulkJobOperation extends BaseRestOperation {
  /**
   * Same template as the get-job operation, so only the HTTP method distinguishes the two calls.
   */
  private static final String OPERATION_PATH = "/ingest/jobs/{id}";
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Bulk - Delete Job")
  @Summary("Deletes the job for the specified Job ID")
  @MediaType("text/plain")
  public void deleteBulkJob(
      @Config RestConfiguration config, @Connection RestConnection connection,

      @DisplayName("Job ID") @Summary("The Job ID returned in the response body from the Create Job request") @Example("ba26b73c-58b6-4b7b-bc66-63d1fe8e222a") String idUriParam,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<String, HttpResponseAttributes> callback) {

    // The base URI comes from the connection, not the config. The "id" key must match the {id}
    // placeholder name in OPERATION_PATH exactly.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addUriParam("id", idUriParam);

    // The timeout comes from the Connector Overrides group, converted to milliseconds. The outcome
    // reaches the flow only through callback, which is why the method returns void.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
