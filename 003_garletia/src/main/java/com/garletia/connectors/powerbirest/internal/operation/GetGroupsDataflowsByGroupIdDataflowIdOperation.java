/*
 * Retrieves the definition of one dataflow within a workspace. Group and dataflow ids are
 * substituted into a path template. The path, the connection's base URI and the request parameter
 * group form a GET builder. The inherited doRequest executes the builder with the timeout from the
 * per-call overrides. The response body and HTTP attributes come back through the completion
 * callback, declared as JSON.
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

public class GetGroupsDataflowsByGroupIdDataflowIdOperation extends BaseRestOperation {

  /**
   * Escaping the opening brace keeps the regex from reading "{groupId}" as a quantifier.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * A separate pattern for the dataflow slot, so each id goes only where its own placeholder
   * stands.
   */
  private static final Pattern DATAFLOW_ID_PATTERN = Pattern.compile("\\{dataflowId}");
  /**
   * Each builder created here gets the same query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declares JSON as the output type and the error types from RequestErrorTypeProvider. The
   * summary is shown to users only and does not affect the request.
   */
  @MediaType("application/json")
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dataflow")
  @Summary("Get Dataflow<br><p>Exports the specified dataflow definition to a .json file.<br/>\n" +
      "<br/>Required scope: Dataflow.ReadWrite.")
  public void getGroupsDataflowsByGroupIdDataflowId(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @DisplayName("Group Id") String groupId,
                                                    @DisplayName("Dataflow Id") String dataflowId,
                                                    @ParameterGroup(
                                                        name = "Request Parameters") NonEntityRequestParameters parameters,
                                                    @ParameterGroup(
                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/dataflows/{dataflowId}";

    // The group is replaced first. A group id containing "{dataflowId}" would also be replaced by
    // the next line.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Example: "g1" and "df9" give "/groups/g1/dataflows/df9". A null id throws
    // NullPointerException because the placeholder always matches.
    requestPath = DATAFLOW_ID_PATTERN.matcher(requestPath).replaceAll(dataflowId);

    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Passes the overrides' timeout in milliseconds. The result reaches the flow through the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
