/*
 * Sends a PUT to a named table of a dataset within a group, under the connection's base URI. Three
 * placeholders in a fixed template are filled in sequence from the group id, dataset id and table
 * name, each through its own precompiled literal pattern. The filled path, the caller's
 * Content-Type, the streamed body and the request parameters go into a RestRequestBuilder, which
 * is then executed by the inherited doVoidRequest. The outcome reaches the flow through a
 * String-typed callback, matching the declared text/plain output.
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
import com.garletia.connectors.powerbirest.internal.metadata.UpdateGroupsDatasetsTablesByGroupIdDatasetIdTableNameInputMetadataResolver;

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
 * Datasets PutTableInGroup operation.
 */
public class UpdateGroupsDatasetsTablesByGroupIdDatasetIdTableNameOperation extends BaseRestOperation {

  /**
   * Literal {groupId} token, with the brace escaped so the regex engine does not treat it as a
   * quantifier.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Literal {datasetId} token, compiled once and shared by every call.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Literal {tableName} token. Substitutions run in the order group, dataset, table, so text
   * inserted by an earlier step is searched by every later pattern.
   */
  private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("\\{tableName}");
  /**
   * Query-parameter format handed to the builder for the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the metadata and schema for the specified table, within the specified dataset, from the specified workspace.
   *
   * @param config Configuration associated with the operation.
   * @param connection REST connection to execute the operation.
   * @param groupId Group Id parameter.
   * @param datasetId Dataset Id parameter.
   * @param tableName Table Name parameter.
   * @param contentType Header Content-Type to specify the request.
   * @param datasetsPutTableInGroupRequestContent Body content to be used in the request.
   * @param parameters Parameters needed for the operation.
   * @param overrides Overrides associated with the configurations of the Connector.
   * @param streamingHelper {@link StreamingHelper}
   * @param callback Success - Error callback notifications.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Datasets PutTableInGroup")
  @Summary("Datasets PutTableInGroup<br>"
      + "<p>Updates the metadata and schema for the specified table, within the specified dataset, from th...")
  @MediaType("text/plain")
  public void updateGroupsDatasetsTablesByGroupIdDatasetIdTableName(@Config RestConfiguration config,
                                                                    @Connection RestConnection connection,
                                                                    @DisplayName("Group Id") String groupId,
                                                                    @DisplayName("Dataset Id") String datasetId,
                                                                    @DisplayName("Table Name") String tableName,
                                                                    @DisplayName("Content Type") String contentType,
                                                                    @Content(
                                                                        primary = true) @DisplayName("Body") @TypeResolver(UpdateGroupsDatasetsTablesByGroupIdDatasetIdTableNameInputMetadataResolver.class) TypedValue<InputStream> datasetsPutTableInGroupRequestContent,
                                                                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                    @ParameterGroup(
                                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                    StreamingHelper streamingHelper,
                                                                    CompletionCallback<String, HttpResponseAttributes> callback) {
    // Each of the three tokens occurs exactly once in the template, so each substitution edits one
    // segment.
    String requestPath = "/groups/{groupId}/datasets/{datasetId}/tables/{tableName}";

    // Replacement strings treat $ and \ specially, so ids containing them are not copied
    // literally. Example: groupId g7, datasetId ds2 and tableName Orders yield
    // /groups/g7/datasets/ds2/tables/Orders.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // Because this runs last, a group id or dataset id that contains {tableName} would have that
    // text replaced by the table name too.
    requestPath = TABLE_NAME_PATTERN.matcher(requestPath).replaceAll(tableName);
    // Uses PUT with the filled path. Content-Type is forwarded verbatim, and the body stream
    // follows the streaming type selected in the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(datasetsPutTableInGroupRequestContent, overrides.getStreamingType());

    // doVoidRequest is called without the configuration. It uses the response timeout from the
    // overrides in milliseconds and delivers success or error to the String-typed callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
