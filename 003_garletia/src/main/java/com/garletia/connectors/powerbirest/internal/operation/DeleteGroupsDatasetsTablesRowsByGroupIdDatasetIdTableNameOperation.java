/*
 * Defines one connector operation that sends an HTTP DELETE to clear the rows of a table in a
 * dataset of a workspace. Three static patterns fill the groupId, datasetId and tableName
 * placeholders in that order, each working on the string the previous one produced. The fixed
 * /rows suffix stays after the last placeholder. The path, the connection's base URI and the
 * request parameters form a DELETE in RestRequestBuilder, which the inherited doVoidRequest sends,
 * reporting through the callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteGroupsDatasetsTablesRowsByGroupIdDatasetIdTableNameOperation extends BaseRestOperation {

  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  private static final Pattern DATASET_ID_PATTERN =
      Pattern.compile("\\{datasetId}");
  /**
   * Matches the literal {tableName} placeholder. Table names, unlike ids, can hold spaces or
   * symbols, which this method inserts as given.
   */
  private static final Pattern TABLE_NAME_PATTERN =
      Pattern.compile("\\{tableName}");
  /**
   * Set on the builder, so query parameters are written in the MULTIMAP format that
   * RestRequestBuilder defines.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The display name and summary only shape how the operation appears to users. The request itself
   * is built entirely in the method body.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Datasets DeleteRowsInGroup")
  @Summary("Datasets DeleteRowsInGroup<br><p>Deletes all rows from the specified table, within the specified dataset, from the specified ...")
  @MediaType("text/plain")
  public void deleteGroupsDatasetsTablesRowsByGroupIdDatasetIdTableName(@Config RestConfiguration config,
                                                                        @Connection RestConnection connection,
                                                                        @DisplayName("Group Id")
                                                                        String groupId,
                                                                        @DisplayName("Dataset Id")
                                                                        String datasetId,
                                                                        @DisplayName("Table Name")
                                                                        String tableName,
                                                                        @ParameterGroup(name = "Request Parameters")
                                                                        NonEntityRequestParameters parameters,
                                                                        @ParameterGroup(name = "Connector Overrides")
                                                                        ConfigurationOverrides overrides,
                                                                        StreamingHelper streamingHelper,
                                                                        CompletionCallback<String, HttpResponseAttributes> callback) {
    // Only the three braced segments vary; tables and rows are fixed path text.
    String requestPath = "/groups/{groupId}/datasets/{datasetId}/tables/{tableName}/rows";
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Later patterns scan values already inserted, so a dataset id containing {tableName} would
    // also receive the table name.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // Example: groupId g1, datasetId d2 and tableName Sales give
    // /groups/g1/datasets/d2/tables/Sales/rows. A dollar sign or backslash in the name follows
    // Matcher replacement rules, and a null name throws NullPointerException.
    requestPath = TABLE_NAME_PATTERN.matcher(requestPath).replaceAll(tableName);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout comes from the overrides in milliseconds. The outcome arrives through
    // the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
