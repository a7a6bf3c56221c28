/*
 * Creates a dataset in a workspace by sending a POST to the group's datasets path, with the
 * caller's body and Content-Type. The operation method puts the group id into a fixed path
 * template, configures a RestRequestBuilder with the connection's base URI, the request parameters
 * and the body, and passes it to the inherited doRequest. The response stream and HTTP attributes
 * are handed to the completion callback, not returned. Only the static pattern and the query
 * format are shared between calls.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDatasetsByGroupIdInputMetadataResolver;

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
 * Creates a new dataset in the specified workspace.
 */
public class CreateGroupsDatasetsByGroupIdOperation extends BaseRestOperation {

  /**
   * Compiled once and reused; a Pattern is immutable, and each call makes its own Matcher. The
   * escaped brace matches the literal text {groupId}.
   */
  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  /**
   * Query parameter layout handed to the builder on every request.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule SDK operation: failures map to the request error types, the body is the primary content
   * input typed by the named resolver, and output is JSON.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Datasets PostDatasetInGroup")
  @Summary("Datasets PostDatasetInGroup<br>"
      + "<p>Creates a new dataset in the specified workspace.")
  @MediaType("application/json")
  public void createGroupsDatasetsByGroupId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Group Id") String groupId, @DisplayName("Content Type") String contentType,
      @Content(primary=true)
      @DisplayName("Body")
      @TypeResolver(CreateGroupsDatasetsByGroupIdInputMetadataResolver.class)
      TypedValue<InputStream> datasetsPostDatasetInGroupRequestContent,
      @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream,HttpResponseAttributes> callback) {
    // Contains a single placeholder, so one substitution completes the path.
    String requestPath = "/groups/{groupId}/datasets";
    // The id is used as a regex replacement string, so '$' and '\' in it are interpreted rather
    // than copied. Example: groupId "g1" gives "/groups/g1/datasets".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Base URI is read from the connection at call time; the Content-Type header comes from the
    // parameter, and the overrides choose the body's streaming mode.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
        requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(datasetsPostDatasetInGroupRequestContent, overrides.getStreamingType());
    // Executes the request with the override timeout in milliseconds; the response reaches the
    // flow only through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
