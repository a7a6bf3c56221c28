/*
 * Fetches the datasources of a single dataflow with a GET to
 * /admin/dataflows/{dataflowId}/datasources, where the placeholder is replaced by the caller's
 * dataflow id. The operation method resolves the path with a precompiled pattern and wraps it,
 * together with the connection's base URI, GET and the caller's request parameters, in a
 * RestRequestBuilder. The inherited doRequest then executes it with the timeout from the Connector
 * Overrides group. The response body stream and its HttpResponseAttributes are handed back through
 * the CompletionCallback instead of a return value.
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
 * Carries only static constants, so every call works on its own path string and builder.
 */
public class GetAdminDataflowsDatasourcesByDataflowIdOperation extends BaseRestOperation {

  /**
   * Finds the literal {dataflowId} placeholder; the leading brace is escaped so the regex engine
   * treats it as text. It is compiled once and reused by every call.
   */
  private static final Pattern DATAFLOW_ID_PATTERN = Pattern.compile("\\{dataflowId}");
  /**
   * Passed to the builder so any query parameters come out in MULTIMAP format; no query parameter
   * is added in this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The path must be resolved before the builder is constructed, because the builder receives the
   * final path. For example, dataflowId "abc" turns the template into
   * /admin/dataflows/abc/datasources. replaceAll places the id in the path without encoding it and
   * interprets '$' and '\' in the id as replacement syntax. So "x$2" fails for lack of a group 2,
   * and "x\$" yields a literal "x$".
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dataflows GetDataflowDatasourcesAsAdmin")
  @Summary("Dataflows GetDataflowDatasourcesAsAdmin<br><p>Returns a list of datasources for the specified dataflow.")
  @MediaType(value = "application/json")
  public void getAdminDataflowsDatasourcesByDataflowId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                       @DisplayName("Dataflow Id") String dataflowId,
                                                       @ParameterGroup(
                                                           name = "Request Parameters") NonEntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Resource path
    String $resourcePath = "/admin/dataflows/{dataflowId}/datasources";

    //  PathParams
    $resourcePath = DATAFLOW_ID_PATTERN.matcher($resourcePath).replaceAll(dataflowId);

    //  Request
    RestRequestBuilder $requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), $resourcePath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    //  Request execution
    doRequest(config, connection, $requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);
  }
}
