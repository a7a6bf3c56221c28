/*
 * Retrieves the details of one bulk ingestion job with an HTTP GET on the job path, with the job
 * ID substituted into {id}. The builder gets a JSON accept header and the URI parameter, then the
 * inherited doRequest runs it with the configuration, connection, timeout and streaming helper.
 * The JSON body comes back as an InputStream through the callback, typed by
 * GetBulkJobOutputMetadataResolver.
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
import com.garletia.connectors.sdc.internal.metadata.GetBulkJobOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

public class GetBulkJobOperation extends BaseRestOperation {
  /**
   * Identical to the delete-job template. Only the GET method below selects a read instead of a
   * delete.
   */
  private static final String OPERATION_PATH = "/ingest/jobs/{id}";
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Unlike the delete-job operation, this one declares application/json and an output resolver,
   * because it returns a body.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Bulk - Get Job")
  @Summary("Retrieves detailed information about a job given its ID")
  @MediaType("application/json")
  @OutputResolver(output = GetBulkJobOutputMetadataResolver.class)
  public void getBulkJob(
      @Config RestConfiguration config, @Connection RestConnection connection,

      @DisplayName("Job ID") @Summary("The Job ID returned in the response body from the Create Job request") @Example("ba26b73c-58b6-4b7b-bc66-63d1fe8e222a") String idUriParam,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The "id" key must equal the placeholder name in OPERATION_PATH. The value is the job ID
    // returned when the job was created, passed through unchanged.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addUriParam("id", idUriParam);

    // The configuration is passed along here, whereas the void delete call omits it. The response
    // stream is handed to the flow through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
