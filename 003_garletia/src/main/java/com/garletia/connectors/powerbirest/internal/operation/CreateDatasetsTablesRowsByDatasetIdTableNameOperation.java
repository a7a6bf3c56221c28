/*
 * Adds rows to one table of one dataset by POSTing the caller's body to a path built from two
 * identifiers. The method fills the dataset id into the path template first and the table name
 * second, each with its own precompiled pattern. It then sets up a RestRequestBuilder with base
 * URI, POST, Request Parameters, Content-Type and the streamed body, and passes it to the
 * inherited doRequest. The response is delivered through the completion callback, not returned.
 * The three static constants are shared, read-only state reused on every call.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateDatasetsTablesRowsByDatasetIdTableNameInputMetadataResolver;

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

public class CreateDatasetsTablesRowsByDatasetIdTableNameOperation extends BaseRestOperation {
  /**
   * Matches the literal {datasetId}; the escaped brace keeps Pattern.compile from treating it as a
   * repetition.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

  /**
   * Matches the literal {tableName}, escaped for the same reason, and applied only after the
   * dataset id is in place.
   */
  private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("\\{tableName}");

  /**
   * One query parameter format shared by all requests of this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Adds new data rows to the specified table within the specified dataset from "My Workspace".
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Datasets PostRows")
  @Summary("Datasets PostRows<br><p>Adds new data rows to the specified table within the specified dataset from \"My Workspace\".")
  @MediaType(value = MediaType.APPLICATION_JSON)
  public void createDatasetsTablesRowsByDatasetIdTableName(final @Config RestConfiguration config,
                                                           final @Connection RestConnection connection,
                                                           @DisplayName("Dataset Id") final String datasetId,
                                                           @DisplayName("Table Name") final String tableName,
                                                           @DisplayName("Content Type") final String contentType,
                                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(
                                                               CreateDatasetsTablesRowsByDatasetIdTableNameInputMetadataResolver.class) final TypedValue<InputStream> datasetsPostRowsRequestContent,
                                                           @ParameterGroup(name = "Request Parameters") final EntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides overrides,
                                                           final StreamingHelper streamingHelper,
                                                           final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Two placeholders; with datasetId "ds1" and tableName "Sales" the two replacements below turn
    // this into /datasets/ds1/tables/Sales/rows.
    String requestPath = "/datasets/{datasetId}/tables/{tableName}/rows";
    // Runs before the table name replacement, so if the dataset id itself contained the text
    // {tableName}, the next step would also replace that text. Swapping the two steps would
    // reverse which value can be rewritten this way.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // Both values go through Matcher replacement syntax, so a dollar sign or backslash in either
    // is interpreted rather than copied. A null dataset id or table name throws
    // NullPointerException before the request is built.
    requestPath = TABLE_NAME_PATTERN.matcher(requestPath).replaceAll(tableName);

    // POST to the base URI plus the filled path. The Content-Type header is the caller's string
    // unchanged, and the body streams per the Connector Overrides streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST,
                                                        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(datasetsPostRowsRequestContent, overrides.getStreamingType());

    // Uses the overrides' timeout in milliseconds; doRequest carries out the exchange and reports
    // the result to the callback, so nothing is returned here.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
