/*
 * Requests the export of one dataflow's definition with a GET to
 * /admin/dataflows/{dataflowId}/export, where the caller's dataflow id fills the placeholder. The
 * operation method substitutes the id using a precompiled pattern, then builds a
 * RestRequestBuilder from the connection's base URI, the resolved path, GET and the caller's
 * request parameters. It passes that builder to the inherited doRequest with the Connector
 * Overrides timeout. The exported content and the response attributes are delivered through the
 * CompletionCallback as an InputStream.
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
 * Keeps no per-instance state; the path and the builder are locals of the operation method.
 */
public class GetAdminDataflowsExportByDataflowIdOperation extends BaseRestOperation {

  /**
   * Recognises the literal {dataflowId} text, escaping the opening brace so it is not taken as a
   * repetition count. It is compiled once as a static constant.
   */
  private static final Pattern DATAFLOW_ID_PATTERN = Pattern.compile("\\{dataflowId}");
  /**
   * Handed to the builder so its query parameters use MULTIMAP format, even though none are added
   * here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The output is declared as application/json, and errors are typed through
   * RequestErrorTypeProvider. The id replaces the placeholder before the builder is built; for
   * example, "df-7" gives /admin/dataflows/df-7/export. Since Matcher.replaceAll treats '$' and
   * '\' in the replacement specially, an id containing them is not inserted literally and may
   * throw. No encoding is applied to the id at this step.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dataflows ExportDataflowAsAdmin")
  @Summary("Dataflows ExportDataflowAsAdmin<br><p>Exports the specified dataflow definition to a .json file.")
  @MediaType(value = "application/json")
  public void getAdminDataflowsExportByDataflowId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                  @DisplayName("Dataflow Id") String dataflowId,
                                                  @ParameterGroup(
                                                      name = "Request Parameters") NonEntityRequestParameters parameters,
                                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                  StreamingHelper streamingHelper,
                                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Resource path
    String $resourcePath = "/admin/dataflows/{dataflowId}/export";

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
