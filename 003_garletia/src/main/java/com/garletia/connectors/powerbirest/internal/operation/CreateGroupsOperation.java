/*
 * Creates a new group by POSTing a caller-supplied body to the fixed /groups path. There is no
 * placeholder, so the path goes to a RestRequestBuilder unchanged, together with the caller's
 * Content-Type header and the streamed body. The inherited doRequest sends the request and
 * completes the flow through the callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsInputMetadataResolver;

import java.io.InputStream;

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
 * The only field is a static query-format constant; no pattern is needed because the path has no
 * placeholders.
 */
public class CreateGroupsOperation extends BaseRestOperation {

  /**
   * MULTIMAP query format, the same constant every other operation class here passes to its
   * builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Runtime metadata: errors typed by RequestErrorTypeProvider, JSON output, and a label and
   * summary for tooling; the body's schema comes from CreateGroupsInputMetadataResolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @MediaType("application/json")
  @DisplayName("Create Group")
  @Summary("Create Group<br><p>Creates new workspace.<br/>\n<br/>Required scope: Workspace.ReadWrite.")
  public void createGroups(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Content Type") String contentType, @DisplayName("Body") @Content(primary = true) @TypeResolver(CreateGroupsInputMetadataResolver.class) TypedValue<InputStream> createGroupRequestContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Fixed path with nothing to substitute, so it is appended to the connection's base URI
    // exactly as written.
    String requestPath = "/groups";

    // EntityRequestParameters is used because this request has a body; the Content-Type is passed
    // through unchanged and the body is streamed with the overrides' streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(createGroupRequestContent, overrides.getStreamingType());
    // The base class performs the request within the overrides' response timeout and passes the
    // response stream and HTTP attributes, or a typed error, to the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
