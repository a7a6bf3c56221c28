/*
 * Sends an HTTP DELETE to a dataset's path under the connection's base URI and reports the result
 * to the Mule flow through a String-typed completion callback. The dataset id is placed into a
 * one-placeholder template with a precompiled pattern. The builder gets the DELETE method, the
 * non-entity parameters and the fixed query format, then goes to doVoidRequest inherited from
 * BaseRestOperation.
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
 * Delete Dataset
 */
public class DeleteDatasetsByDatasetIdOperation
    extends BaseRestOperation
{

  /**
   * Compiled once per class. The escaped brace makes the placeholder match literally.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * The same format is handed to the builder every time this operation runs.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Nothing is returned; the flow receives a String result and HTTP attributes only through
   * callback. There is no content parameter, so the request carries no body. config is declared
   * but not used in the body below.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Dataset")
  @Summary("Delete Dataset<br><p>Deletes the specified dataset from \"My Workspace\".<br/>\n<br/>Required scope: Dataset.ReadWrite.")
  @MediaType(value = "text/plain")
  public void deleteDatasetsByDatasetId(
                                        @Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @DisplayName("Dataset Id") String datasetId,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/datasets/{datasetId}";
    // The id is a regex replacement string, so a dollar sign or backslash in it is not copied
    // literally. A null id fails because the template always matches. For example, "ds9" gives
    // "/datasets/ds9".
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

    // Only the base URI, path, method, parameters and query format are set; no header or body is
    // added.
    RestRequestBuilder builder = new RestRequestBuilder(
                                                        connection.getBaseUri(),
                                                        requestPath,
                                                        HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout override is passed in milliseconds. The callback goes to doVoidRequest,
    // which then carries this operation to completion.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
