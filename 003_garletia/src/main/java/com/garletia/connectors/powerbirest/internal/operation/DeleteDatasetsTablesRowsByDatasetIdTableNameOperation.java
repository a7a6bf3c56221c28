/*
 * Sends an HTTP DELETE to the rows path of a named table inside a dataset, with no body, and
 * returns the outcome to the Mule flow through a String-typed completion callback. Two precompiled
 * patterns fill the dataset id and then the table name into a path template. The finished path,
 * the DELETE method, the non-entity request parameters and a fixed query format go into a
 * RestRequestBuilder, which the inherited doVoidRequest then sends.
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

/**
 * Datasets DeleteRows
 */
public class DeleteDatasetsTablesRowsByDatasetIdTableNameOperation
    extends BaseRestOperation
{

  /**
   * Escaping the opening brace lets this regex match the literal {datasetId} text.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Matches the literal {tableName}. It is applied only after the dataset id is already in the
   * path.
   */
  private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("\\{tableName}");
  /**
   * Passed to the builder on each call, giving every request here the same query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing; the outcome arrives only through callback as a String with
   * HttpResponseAttributes. The operation targets the table's whole rows collection, not
   * individual rows. config is taken but not passed on below.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Datasets DeleteRows")
  @Summary("Datasets DeleteRows<br><p>Deletes all rows from the specified table within the specified dataset from \"My Workspace\".")
  @MediaType(value = "text/plain")
  public void deleteDatasetsTablesRowsByDatasetIdTableName(
                                                           @Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Dataset Id") String datasetId,
                                                           @DisplayName("Table Name") String tableName,
                                                           @ParameterGroup(
                                                               name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(
                                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/datasets/{datasetId}/tables/{tableName}/rows";
    // The dataset id is used as a replacement string, so dollar signs and backslashes in it are
    // interpreted. A null value throws because the placeholder is always present.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // Running second means any {tableName} text that arrived inside the dataset id is replaced
    // too. For example, dataset "d1" and table "Sales" give "/datasets/d1/tables/Sales/rows".
    requestPath = TABLE_NAME_PATTERN.matcher(requestPath).replaceAll(tableName);

    // The non-entity parameter group is used and no body or Content-Type header is set.
    RestRequestBuilder builder = new RestRequestBuilder(
                                                        connection.getBaseUri(),
                                                        requestPath,
                                                        HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout comes from the overrides in milliseconds. No config is passed here, and the
    // callback given to doVoidRequest completes the operation.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
