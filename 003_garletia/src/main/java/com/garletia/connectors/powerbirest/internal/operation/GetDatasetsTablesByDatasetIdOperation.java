package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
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
 * Returns a list of tables tables within the specified dataset from &quot;My Workspace&quot;.
 */
public class GetDatasetsTablesByDatasetIdOperation
    extends BaseRestOperation
{

  /**
   * Compiled {@link Pattern} for http:RequestBuilder url template 
   */
  private final static Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

  /**
   * Every operation in this connector passes this query parameter format to RestRequestBuilder.
   * Changing it here affects only this operation, so it would then differ from its sibling
   * operations.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Datasets GetTables<br><p>Returns a list of tables tables within the
   * specified dataset from &quot;My Workspace&quot;.
   * 
   * @param datasetId The dataset
   * @param parameters Group of non entity parameters
   * @param overrides Group of HTTP request and response overrides
   * @param streamingHelper Helpers for processing HTTP response
   * @param callback Execution completion callback
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Datasets GetTables")
  @Summary(value = "Datasets GetTables<br><p>Returns a list of tables tables within the specified dataset from \"My Workspace\".")
  @MediaType(value = "application/json")
  public void getDatasetsTablesByDatasetId(@Config
      RestConfiguration config, @Connection
      RestConnection connection, @DisplayName(value = "Dataset Id")
      String datasetId, @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This template must contain "{datasetId}" exactly as DATASET_ID_PATTERN expects. If the
    // placeholder is renamed in only one place, it stays unreplaced and is sent literally in the
    // path.
    String requestPath = "/datasets/{datasetId}/tables";
    // The id is passed to Matcher.replaceAll as a replacement string, so '$' and '\' in it are
    // read as group references and escapes, not literal text. A '$' not followed by a valid group
    // number throws IllegalArgumentException. A null id throws NullPointerException. Nothing here
    // percent-encodes the id, so a '/' in it adds path segments: "a/b" gives
    // "/datasets/a/b/tables".
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // The path is relative to the connection's base URI. Query parameters from the parameter group
    // are serialised using the MULTIMAP format.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
    // This method returns immediately and the response arrives through the callback. The response
    // timeout is taken per call from the overrides group, not from the configuration.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
