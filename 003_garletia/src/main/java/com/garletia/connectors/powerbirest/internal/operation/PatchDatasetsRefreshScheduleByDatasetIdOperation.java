package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.PatchDatasetsRefreshScheduleByDatasetIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Updates the refresh schedule for the specified dataset from "My Workspace".
 *
 */
public class PatchDatasetsRefreshScheduleByDatasetIdOperation extends BaseRestOperation {

  /**
   * The escaped brace keeps '{' from being read as a regex quantifier, so only the literal
   * {datasetId} matches.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Shared by all calls; each request from this operation uses the multimap query parameter
   * format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the refresh schedule for the specified dataset from "My Workspace".
   *
   * @param datasetId Dataset Id
   * @param contentType Http content type to be set as 'Content-Type' header
   * @param updateRefreshScheduleRequestContent Content type of the input stream is 'application/json'
   * @param parameters Supported configuration parameters depending on HTTP Request connector selected
   * @param overrides (Optional, default to using value from parent resource, if any.) Specific response connection timeout to consider
   * @param streamingHelper Use this parameter to resolve streaming in composite operations
   * @param callback Use this parameter to handle asynchronous response of the REST operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Refresh Schedule For Dataset")
  @Summary("Update Refresh Schedule<br>" + 
      "<p>Updates the refresh schedule for the specified dataset from \"My Workspace\".")
  @MediaType(value = "application/json")
  public void patchDatasetsRefreshScheduleByDatasetId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Dataset Id") String datasetId,
      @DisplayName("Content Type") String contentType,
      @Content(primary = true) @DisplayName("Body") @TypeResolver(PatchDatasetsRefreshScheduleByDatasetIdInputMetadataResolver.class) TypedValue<InputStream> updateRefreshScheduleRequestContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This path is joined to the connection's base URI by the builder. A datasetId of abc gives
    // /datasets/abc/refreshSchedule.
    String requestPath = "/datasets/{datasetId}/refreshSchedule";
    // The id passes through regex replacement syntax, so '$' and '\' in it are not inserted as
    // written. A null id raises NullPointerException.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

    // Both header names mean the same header in HTTP because names ignore case. The JSON default
    // goes in before the caller's contentType.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(updateRefreshScheduleRequestContent, overrides.getStreamingType());

    // The result is not returned here. The callback receives the response stream and attributes,
    // or the error, within the override's timeout in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
