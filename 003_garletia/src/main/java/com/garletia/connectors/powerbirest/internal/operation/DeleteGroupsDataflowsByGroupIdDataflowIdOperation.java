/*
 * Defines one connector operation that sends an HTTP DELETE for a dataflow inside a workspace. Two
 * static patterns replace the groupId and dataflowId placeholders of the path template one after
 * the other. The result is combined with the connection's base URI, the DELETE method and the
 * request parameters in a RestRequestBuilder. That builder is then run by the inherited
 * doVoidRequest, whose result arrives through the callback.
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

public class DeleteGroupsDataflowsByGroupIdDataflowIdOperation extends BaseRestOperation {

  /**
   * Both patterns escape only the opening brace; a closing brace alone needs no escape in Java
   * regex. Being static and immutable, they are shared by every invocation.
   */
  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  private static final Pattern DATAFLOW_ID_PATTERN =
      Pattern.compile("\\{dataflowId}");
  /**
   * Set on each builder so query parameters follow the MULTIMAP format that RestRequestBuilder
   * implements.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The operation declares text/plain output and its failures as errors from
   * RequestErrorTypeProvider. The callback carries a String payload with HttpResponseAttributes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Dataflow")
  @Summary("Delete Dataflow<br><p>Deletes a dataflow from the CDS for Analytics storage, including its definition file and actual model.")
  @MediaType("text/plain")
  public void deleteGroupsDataflowsByGroupIdDataflowId(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("Group Id")
                                                       String groupId,
                                                       @DisplayName("Dataflow Id")
                                                       String dataflowId,
                                                       @ParameterGroup(name = "Request Parameters")
                                                       NonEntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides")
                                                       ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/dataflows/{dataflowId}";
    // The group id is written first, so the dataflow pattern then scans a string that already
    // contains it. A group id holding the text {dataflowId} would therefore be filled too.
    // Example: w1 and f9 give /groups/w1/dataflows/f9.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // The value is inserted by Matcher replacement rules, where a dollar sign or backslash is
    // special. A null id throws NullPointerException.
    requestPath = DATAFLOW_ID_PATTERN.matcher(requestPath).replaceAll(dataflowId);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout comes from the overrides in milliseconds. The outcome is delivered to
    // the callback rather than returned.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
