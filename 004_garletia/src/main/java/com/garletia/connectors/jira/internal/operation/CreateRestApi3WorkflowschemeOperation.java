/*
 * Creates a workflow scheme by sending a POST with the caller's JSON description to the fixed path
 * /rest/api/3/workflowscheme. The one method builds a RestRequestBuilder from the connection's
 * base URI, the path and the request parameter group. It sets the query format, adds content-type
 * and accept headers for JSON, and attaches the body with the streaming type from the overrides.
 * The builder then goes to the inherited doRequest, which also receives the configuration,
 * connection, timeout, streaming helper and completion callback. The response is delivered only
 * through that callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WorkflowschemeInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WorkflowschemeOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * Operation class for the "POST /workflowscheme" API
 */
public class CreateRestApi3WorkflowschemeOperation extends BaseRestOperation {

  /**
   * Static, final query parameter format shared by every invocation and set on each new builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule operation with errors typed by RequestErrorTypeProvider and output metadata from the
   * output resolver, while the input resolver on the content parameter describes the body's type.
   * No path or query values are taken, so the request depends only on the body, the parameter
   * group and the overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Workflow Scheme")
  @Summary("Creates a workflow scheme.\n\n**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3WorkflowschemeOutputMetadataResolver.class)
  public void createRestApi3Workflowscheme(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Content(primary = true) @DisplayName("Body") @Summary("Details about a workflow scheme.") @TypeResolver(CreateRestApi3WorkflowschemeInputMetadataResolver.class) TypedValue<InputStream> workflowSchemeContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is fixed, so unlike the operations with IDs no pattern replacement is needed.
    String requestPath = "/rest/api/3/workflowscheme";


    // Because a body is sent, a content-type header is added next to accept, and the streaming
    // type of that body comes from the overrides.
    final RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(workflowSchemeContent, overrides.getStreamingType());

    // The method is void, so the outcome of doRequest reaches the caller through the callback,
    // using the override response timeout.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
