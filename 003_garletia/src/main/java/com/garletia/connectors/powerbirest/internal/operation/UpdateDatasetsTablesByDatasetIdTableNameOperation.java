/*
 * Sends a PUT to /datasets/{datasetId}/tables/{tableName} under the connection's base URI,
 * carrying a caller-supplied body and Content-Type. The dataset id and table name are substituted
 * into the template with precompiled literal patterns before the builder is assembled. Unlike the
 * PATCH operations, it finishes through doVoidRequest, with a callback typed for a String payload
 * and a declared text/plain output.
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
import com.garletia.connectors.powerbirest.internal.metadata.UpdateDatasetsTablesByDatasetIdTableNameInputMetadataResolver;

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
 * Datasets PutTable operation.
 */
public class UpdateDatasetsTablesByDatasetIdTableNameOperation extends BaseRestOperation {

  /**
   * Matches the literal {datasetId} token; the brace is escaped so it is not taken as a regex
   * quantifier. The pattern is shared across calls and never modified.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Literal {tableName} token. It is replaced second, so a dataset id containing {tableName} would
   * have that text replaced as well.
   */
  private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("\\{tableName}");
  /**
   * Query-parameter layout applied by the builder to the values in the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the metadata and schema for the specified table within the specified dataset from &quot;My Workspace&quot;.
   *
   * @param config Configuration associated with the operation.
   * @param connection REST connection to execute the operation.
   * @param datasetId Dataset Id parameter.
   * @param tableName Table Name parameter.
   * @param contentType Header Content-Type to specify the request.
   * @param datasetsPutTableRequestContent Body content to be used in the request.
   * @param parameters Parameters needed for the operation.
   * @param overrides Overrides associated with the configurations of the Connector.
   * @param streamingHelper {@link StreamingHelper}
   * @param callback Success - Error callback notifications.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Datasets PutTable")
  @Summary("Datasets PutTable<br>"
      + "<p>Updates the metadata and schema for the specified table within the specified dataset from \"My Workspa...")
  @MediaType("text/plain")
  public void updateDatasetsTablesByDatasetIdTableName(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("Dataset Id") String datasetId,
                                                       @DisplayName("Table Name") String tableName,
                                                       @DisplayName("Content Type") String contentType,
                                                       @Content(
                                                           primary = true) @DisplayName("Body") @TypeResolver(UpdateDatasetsTablesByDatasetIdTableNameInputMetadataResolver.class) TypedValue<InputStream> datasetsPutTableRequestContent,
                                                       @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                       @ParameterGroup(
                                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<String, HttpResponseAttributes> callback) {
    // Template relative to the base URI; each token occurs once in it.
    String requestPath = "/datasets/{datasetId}/tables/{tableName}";

    // Both the dataset id and the table name act as regex replacement strings, so $ or \ in them
    // is interpreted rather than copied. Example: datasetId d1 and tableName Sales give
    // /datasets/d1/tables/Sales.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    requestPath = TABLE_NAME_PATTERN.matcher(requestPath).replaceAll(tableName);
    // Uses PUT with the filled path and the query settings from parameters. The caller's
    // Content-Type is sent as given, and the body is streamed according to the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(datasetsPutTableRequestContent, overrides.getStreamingType());

    // doVoidRequest takes no configuration argument. It uses the response timeout from the
    // overrides in milliseconds and reports the outcome to the String-typed callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
