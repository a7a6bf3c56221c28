/*
 * Posts new rows to one table of a dataset in a group, taking the rows from a caller-supplied body
 * stream. The method substitutes three placeholders in order (group, dataset, table) into a fixed
 * path template. It then builds a POST with the caller's Content-Type and the streamed body. The
 * inherited doRequest finishes the exchange through the completion callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDatasetsTablesRowsByGroupIdDatasetIdTableNameInputMetadataResolver;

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
 * Only static constants are declared, so nothing is kept from one request to the next here.
 */
public class CreateGroupsDatasetsTablesRowsByGroupIdDatasetIdTableNameOperation extends BaseRestOperation {

  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Third placeholder pattern, for {tableName}; like the others it escapes the opening brace so
   * the regex matches the literal text.
   */
  private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("\\{tableName}");
  /**
   * MULTIMAP query format applied to every request this class builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Metadata for the Mule runtime: errors come from RequestErrorTypeProvider, output is declared
   * JSON, and the row body's schema is supplied by the table-rows input metadata resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @MediaType("application/json")
  @DisplayName("Datasets PostRowsInGroup")
  @Summary("Datasets PostRowsInGroup<br><p>Adds new data rows to the specified table, within the specified dataset, from the specified wo...")
  public void createGroupsDatasetsTablesRowsByGroupIdDatasetIdTableName(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Group Id") String groupId, @DisplayName("Dataset Id") String datasetId, @DisplayName("Table Name") String tableName, @DisplayName("Content Type") String contentType, @DisplayName("Body") @Content(primary = true) @TypeResolver(CreateGroupsDatasetsTablesRowsByGroupIdDatasetIdTableNameInputMetadataResolver.class) TypedValue<InputStream> datasetsPostRowsInGroupRequestContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Three placeholders filled one after another on the same string; e.g. groupId "g1", datasetId
    // "d7", tableName "Sales" yield /groups/g1/datasets/d7/tables/Sales/rows.
    String requestPath = "/groups/{groupId}/datasets/{datasetId}/tables/{tableName}/rows";
    requestPath = GROUP_ID_PATTERN.matcher(requestPath)
      .replaceAll(groupId);
    requestPath = DATASET_ID_PATTERN.matcher(requestPath)
      .replaceAll(datasetId);
    // A table name is free text and is inserted as is; Matcher.replaceAll treats any backslash or
    // dollar in it as replacement syntax, and spaces or other reserved URL characters are not
    // encoded in this method.
    requestPath = TABLE_NAME_PATTERN.matcher(requestPath)
      .replaceAll(tableName);

    // The builder joins the connection's base URI with the substituted path; the Content-Type
    // header is taken from the caller and the body is streamed using the overrides' streaming
    // type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(datasetsPostRowsInGroupRequestContent, overrides.getStreamingType());
    // The HTTP call and its response streaming happen in the base class; success or a typed
    // request error reaches the flow through the callback, within the overrides' timeout.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
