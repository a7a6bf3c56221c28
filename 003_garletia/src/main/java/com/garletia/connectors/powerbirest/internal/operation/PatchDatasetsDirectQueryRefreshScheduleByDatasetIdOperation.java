package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.PatchDatasetsDirectQueryRefreshScheduleByDatasetIdInputMetadataResolver;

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
 * Updates the refresh schedule for the specified DirectQuery or LiveConnection dataset.
 *
 */
public class PatchDatasetsDirectQueryRefreshScheduleByDatasetIdOperation extends BaseRestOperation {

  /**
   * '{' is escaped because it would otherwise start a regex quantifier; the pattern matches only
   * the literal {datasetId} placeholder.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * The multimap query format applies to every request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the refresh schedule for the specified DirectQuery or LiveConnection dataset.
   *
   * @param datasetId Dataset Id
   * @param contentType Http content type to be set as 'Content-Type' header
   * @param updateDirectQueryRefreshScheduleRequestContent Content type of the input stream is 'application/json'
   * @param parameters Supported configuration parameters depending on HTTP Request connector selected
   * @param overrides (Optional, default to using value from parent resource, if any.) Specific response connection timeout to consider
   * @param streamingHelper Use this parameter to resolve streaming in composite operations
   * @param callback Use this parameter to handle asynchronous response of the REST operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Direct Query Refresh Schedule")
  @Summary("Update Direct Query Refresh Schedule<br>" + 
      "<p>Updates the refresh schedule for the specified DirectQuery or LiveConnection datas...")
  @MediaType(value = "application/json")
  public void patchDatasetsDirectQueryRefreshScheduleByDatasetId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Dataset Id") String datasetId,
      @DisplayName("Content Type") String contentType,
      @Content(primary = true) @DisplayName("Body") @TypeResolver(PatchDatasetsDirectQueryRefreshScheduleByDatasetIdInputMetadataResolver.class) TypedValue<InputStream> updateDirectQueryRefreshScheduleRequestContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is relative to the connection's base URI. A datasetId of abc yields
    // /datasets/abc/directQueryRefreshSchedule.
    String requestPath = "/datasets/{datasetId}/directQueryRefreshSchedule";
    // replaceAll reads '$' and '\' in the id as group references and escapes rather than literal
    // text. A null id throws NullPointerException.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

    // The lower-case header carries a fixed JSON type and the second carries the caller's
    // contentType. HTTP treats both names as one header, and they are added in this order.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(updateDirectQueryRefreshScheduleRequestContent, overrides.getStreamingType());

    // Nothing is returned. The response or failure is delivered through callback, limited by the
    // overrides' response timeout in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
