/*
 * Builds and sends the POST that creates a bulk ingestion job. createBulkJob turns the source
 * name, object name and operation into a small JSON body via generateRequestPayload. It then wraps
 * that body in a RestRequestBuilder aimed at the connection's base URI plus /ingest/jobs, with
 * JSON content-type and accept headers. The builder goes to the inherited doRequest, which
 * delivers the response stream and attributes through the callback rather than as a return value.
 * No state is kept between calls.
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
import com.garletia.connectors.sdc.api.metadata.CreateBulkJobOperationOperationUriParamEnum;
import com.garletia.connectors.sdc.internal.metadata.CreateBulkJobOutputMetadataResolver;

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

public class CreateBulkJobOperation extends BaseRestOperation {
  private static final String OPERATION_PATH = "/ingest/jobs";
  /**
   * Query parameter format handed to the builder; this operation adds no query parameters of its
   * own, so it only matters for whatever the request parameter group passed to the builder's
   * constructor supplies.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Creates an Ingestion API job that represents an operation to be performed in Salesforce CDP.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Bulk - Create Job")
  @Summary("Creates a job representing a bulk operation that for sending data to Salesforce CDP for asynchronous processing")
  @MediaType("application/json")
  @OutputResolver(output = CreateBulkJobOutputMetadataResolver.class)
  public void createBulkJob(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Source API name") @Summary("Name of Ingestion source API to work with") @Example("Data_Cloud") String sourceNameUriParam,
      @DisplayName("Object name") @Summary("Name of object to work with") @Example("runner_profiles") String objectNameUriParam,
      @DisplayName("Operation") @Summary("Operation to be executed") @Example("upsert") CreateBulkJobOperationOperationUriParamEnum operationUriParam,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The body is built before the builder because setBody takes the finished stream; all three
    // job fields travel in the body and none in the path.
    TypedValue<InputStream> requestPayload = generateRequestPayload(sourceNameUriParam, objectNameUriParam, operationUriParam);

    // The path has no placeholders, so no addUriParam call is needed, unlike the close/abort
    // operation.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(requestPayload, overrides.getStreamingType());

    // The response timeout comes from the overrides in milliseconds; success or failure reaches
    // the caller only through the callback, since this method returns nothing.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  /**
   * Returns the job-creation body as a one-shot stream. For source Data_Cloud and object
   * runner_profiles the JSON holds sourceName Data_Cloud, object runner_profiles and the operation
   * enum constant. org.json removes a key when it is put with a null value, so a null argument
   * drops that key from the body instead of writing null. Key order in the produced text is not
   * fixed.
   */
  private TypedValue<InputStream> generateRequestPayload(String sourceName, String objectName, CreateBulkJobOperationOperationUriParamEnum operation) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("sourceName", sourceName);
    jsonObject.put("object", objectName);
    jsonObject.put("operation", operation);

    String payloadString = jsonObject.toString();
    InputStream payloadInputStream = new ByteArrayInputStream(payloadString.getBytes());

    // The TypedValue carries no JSON media type of its own; the JSON type reaches the server
    // through the content-type header set in createBulkJob.
    return TypedValue.of(payloadInputStream);
  }
}
