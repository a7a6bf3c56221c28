/*
 * Starts a dataflow refresh by sending a POST to the refreshes path of a dataflow in a workspace,
 * with the caller's body and Content-Type. The operation method substitutes the group id and then
 * the dataflow id into a fixed path template, builds the request with a RestRequestBuilder on the
 * connection's base URI, and hands it to the inherited doRequest. The response stream and HTTP
 * attributes come back through the completion callback, not as a return value. The static compiled
 * patterns and query format are shared across calls and never changed.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDataflowsRefreshesByGroupIdDataflowIdInputMetadataResolver;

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
 * Triggers a refresh for the specified dataflow. <br/> <br/> Required scope: Dataflow.ReadWrite.
 */
public class CreateGroupsDataflowsRefreshesByGroupIdDataflowIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared; Pattern is immutable, so concurrent calls can each create a Matcher
   * from it. The escaped brace matches the literal {groupId} text.
   */
  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  /**
   * Matches the literal {dataflowId} placeholder, substituted second.
   */
  private static final Pattern DATAFLOW_ID_PATTERN =
      Pattern.compile("\\{dataflowId}");
  /**
   * Query parameter layout given to the builder for each request.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Refresh Dataflow")
  @Summary("Refresh Dataflow<br>"
      + "<p>Triggers a refresh for the specified dataflow.<br/>\n"
      + "<br/>Required scope: Dataflow.ReadWrite.")
  @MediaType("application/json")
  public void createGroupsDataflowsRefreshesByGroupIdDataflowId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Group Id") String groupId, @DisplayName("Dataflow Id") String dataflowId,
      @DisplayName("Content Type") String contentType,
      @Content(primary=true)
      @DisplayName("Body")
      @TypeResolver(CreateGroupsDataflowsRefreshesByGroupIdDataflowIdInputMetadataResolver.class)
      TypedValue<InputStream> refreshDataflowRequestContent,
      @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream,HttpResponseAttributes> callback) {
    // One placeholder of each kind, so each replaceAll below performs exactly one substitution.
    String requestPath = "/groups/{groupId}/dataflows/{dataflowId}/refreshes";
    // The id acts as a regex replacement, so '$' and '\' in it are interpreted, not copied.
    // Example: groupId "g1" and dataflowId "f2" give "/groups/g1/dataflows/f2/refreshes".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Runs after the group step, so a group id containing the text {dataflowId} would be rewritten
    // here as well.
    requestPath = DATAFLOW_ID_PATTERN.matcher(requestPath).replaceAll(dataflowId);
    // The connection supplies the base URI, the parameter supplies the Content-Type header, and
    // the overrides decide how the body is streamed.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
        requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(refreshDataflowRequestContent, overrides.getStreamingType());
    // Sends the request with the override timeout in milliseconds; the outcome is delivered
    // through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
