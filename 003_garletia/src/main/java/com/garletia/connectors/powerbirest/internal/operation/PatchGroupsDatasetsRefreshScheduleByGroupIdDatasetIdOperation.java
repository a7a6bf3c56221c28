/*
 * Sends a PATCH that updates a dataset's refreshSchedule inside a group. The group and dataset ids
 * are substituted into a fixed path template, and the filled path is joined to the connection's
 * base URI. The request carries the caller's Content-Type and streamed body, and goes through the
 * inherited doRequest. Its response comes back through the callback as an InputStream with
 * HttpResponseAttributes and is declared as application/json.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.PatchGroupsDatasetsRefreshScheduleByGroupIdDatasetIdInputMetadataResolver;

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
 * Update Refresh Schedule In Group operation.
 */
public class PatchGroupsDatasetsRefreshScheduleByGroupIdDatasetIdOperation extends BaseRestOperation {

  /**
   * Regex for the literal {groupId} token; the escaped brace keeps it from being parsed as a
   * repetition. It is built once for the class and only read afterwards.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Literal {datasetId} token. Because it runs after the group substitution, the text a group id
   * inserts is also searched for this token.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Format constant handed to the builder for query values taken from the Request Parameters
   * group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the refresh schedule for the specified dataset from the specified workspace.
   *
   * @param config Configuration associated with the operation.
   * @param connection REST connection to execute the operation.
   * @param groupId Group Id parameter.
   * @param datasetId Dataset Id parameter.
   * @param contentType Header Content-Type to specify the request.
   * @param updateRefreshScheduleInGroupRequestContent Body content to be used in the request.
   * @param parameters Parameters needed for the operation.
   * @param overrides Overrides associated with the configurations of the Connector.
   * @param streamingHelper {@link StreamingHelper}
   * @param callback Success - Error callback notifications.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Refresh Schedule In Group")
  @Summary("Update Refresh Schedule In Group<br>"
      + "<p>Updates the refresh schedule for the specified dataset from the specified workspace.")
  @MediaType("application/json")
  public void patchGroupsDatasetsRefreshScheduleByGroupIdDatasetId(@Config RestConfiguration config,
                                                                   @Connection RestConnection connection,
                                                                   @DisplayName("Group Id") String groupId,
                                                                   @DisplayName("Dataset Id") String datasetId,
                                                                   @DisplayName("Content Type") String contentType,
                                                                   @Content(
                                                                       primary = true) @DisplayName("Body") @TypeResolver(PatchGroupsDatasetsRefreshScheduleByGroupIdDatasetIdInputMetadataResolver.class) TypedValue<InputStream> updateRefreshScheduleInGroupRequestContent,
                                                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                   @ParameterGroup(
                                                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                   StreamingHelper streamingHelper,
                                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Each placeholder appears once, so every substitution changes one segment and leaves the rest
    // of the path as written.
    String requestPath = "/groups/{groupId}/datasets/{datasetId}/refreshSchedule";

    // A $ or \ inside the id is treated specially by replaceAll, since the id acts as a
    // replacement string. Example: groupId abc and datasetId 42 produce
    // /groups/abc/datasets/42/refreshSchedule.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // The builder uses PATCH with the query settings from parameters. It sends the caller's
    // Content-Type header unchanged, and the body stream is wrapped according to the streaming
    // type in the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(updateRefreshScheduleInGroupRequestContent, overrides.getStreamingType());

    // The response timeout comes from the overrides in milliseconds, and the callback receives
    // either the response stream or the error.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
