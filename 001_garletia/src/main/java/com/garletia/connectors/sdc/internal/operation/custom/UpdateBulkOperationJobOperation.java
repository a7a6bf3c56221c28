/*
 * Sends a PATCH that moves an existing bulk ingestion job to a new state. updateBulkOperationJob
 * builds a one-field JSON body from the state through toBody and fills the {id} placeholder of
 * /ingest/jobs/{id} with the job ID. It then sets JSON headers and passes the builder to the
 * inherited doRequest, whose outcome arrives through the callback. Nothing is stored between
 * calls.
 */
package com.garletia.connectors.sdc.internal.operation.custom;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.api.metadata.UpdateBulkOperationJobOperationStateUriParamEnum;
import com.garletia.connectors.sdc.internal.metadata.UpdateBulkOperationJobOutputMetadataResolver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.json.JSONObject;
import org.mule.runtime.api.metadata.TypedValue;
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

public class UpdateBulkOperationJobOperation extends BaseRestOperation {
  /**
   * The {id} placeholder is only resolved because updateBulkOperationJob calls addUriParam with
   * the same name; renaming either side breaks the path.
   */
  private static final String OPERATION_PATH = "/ingest/jobs/{id}";
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Closes or aborts an Ingestion API job.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Bulk - Close / Abort Job")
  @Summary("Closes or aborts a job given its ID")
  @MediaType("application/json")
  @OutputResolver(output = UpdateBulkOperationJobOutputMetadataResolver.class)
  public void updateBulkOperationJob(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Job ID") @Summary("The Job ID returned in the response body from the Create Job request") @Example("ba26b73c-58b6-4b7b-bc66-63d1fe8e222a") String idUriParam,
      @DisplayName("State") @Summary("The new state for the job") @Example("UploadComplete") UpdateBulkOperationJobOperationStateUriParamEnum state,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The body is built before the builder because setBody takes the finished stream; the job ID
    // goes in the path, not the body.
    TypedValue<InputStream> updateBulkOperationJobBody = toBody(state);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.PATCH, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addUriParam("id", idUriParam)
        .setBody(updateBulkOperationJobBody, overrides.getStreamingType());

    // The response timeout comes from the overrides in milliseconds; the method itself returns
    // nothing and reports only through the callback.
    this.doRequest(config, connection, builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper, callback);
  }

  /**
   * Package-private rather than private, so other classes in this package can call it. It produces
   * a body whose single key, state, holds the enum constant. A null state yields an empty object
   * {}, because org.json removes a key put with a null value.
   */
  TypedValue<InputStream> toBody(UpdateBulkOperationJobOperationStateUriParamEnum state) {
    JSONObject content = new JSONObject();
    content.put("state", state);
    return TypedValue.of(new ByteArrayInputStream(content.toString().getBytes()));
  }

}
