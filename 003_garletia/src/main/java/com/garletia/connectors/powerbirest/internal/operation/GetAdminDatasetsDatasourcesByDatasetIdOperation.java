/*
 * Retrieves the datasources of one dataset by sending a GET to
 * /admin/datasets/{datasetId}/datasources, with the caller's dataset id substituted into the path.
 * The operation method resolves the template with a precompiled pattern, then builds a
 * RestRequestBuilder from the connection's base URI, the resolved path, GET and the caller's
 * request parameters. The inherited doRequest performs the call with the timeout from the
 * Connector Overrides group. The body stream and HttpResponseAttributes are reported through the
 * CompletionCallback.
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
 * Has no instance fields; each call builds its own path string and request builder.
 */
public class GetAdminDatasetsDatasourcesByDatasetIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {datasetId} placeholder. The opening brace is escaped so the regex reads
   * it as a character rather than a quantifier, and the pattern is compiled once for reuse.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Sets the builder's query-parameter rendering to MULTIMAP; this operation itself adds no query
   * parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The id substitution runs first because the builder is constructed from the finished path. For
   * example, datasetId "ds1" produces /admin/datasets/ds1/datasources. The id is inserted without
   * encoding, and Matcher.replaceAll reads '$' and '\' in it as group references or escapes. An id
   * like "q$3" throws, because the pattern defines no group 3.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Datasets GetDatasourcesAsAdmin")
  @Summary("Datasets GetDatasourcesAsAdmin<br><p>Returns a list of datasources for the specified dataset.")
  @MediaType(value = "application/json")
  public void getAdminDatasetsDatasourcesByDatasetId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                     @DisplayName("Dataset Id") String datasetId,
                                                     @ParameterGroup(
                                                         name = "Request Parameters") NonEntityRequestParameters parameters,
                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Resource path
    String $resourcePath = "/admin/datasets/{datasetId}/datasources";

    //  PathParams
    $resourcePath = DATASET_ID_PATTERN.matcher($resourcePath).replaceAll(datasetId);

    //  Request
    RestRequestBuilder $requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), $resourcePath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    //  Request execution
    doRequest(config, connection, $requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);
  }
}
