/*
 * Creates a project by sending the caller's JSON payload as a POST to the fixed project collection
 * path, and returns the response to the completion callback as a stream. The path has no
 * placeholders, so the only per-call inputs are the body, the entity request parameters and the
 * overrides. The overrides supply both the streaming type for the body and the response timeout.
 * Metadata resolvers give the design-time shape of the input body and of the output.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectOutputMetadataResolver;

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
 * Create Project  (Operation)
 */
public class CreateRestApi3ProjectOperation
  extends BaseRestOperation {

  /**
   * Shared query format constant, so every call of this operation formats query parameters the
   * same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Request failures are reported through the listed error type provider, and the output is
   * declared as JSON whose type comes from the output resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Project")
  @Summary("Creates a project based on a project type template, as shown in the following table:\n\n| Project Type Key | Project Template K...")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3ProjectOutputMetadataResolver.class)
  public void createRestApi3Project(
    @Config RestConfiguration config,
    @Connection RestConnection connection,
    @Content(primary = true) @TypeResolver(CreateRestApi3ProjectInputMetadataResolver.class) @DisplayName("Body") TypedValue<InputStream> projectInputBeanContent,
    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
    StreamingHelper streamingHelper,
    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed path with nothing to substitute, so unlike the id-based operations this one needs no
    // pattern.
    String requestPath =
      "/rest/api/3/project";

    // Both headers declare JSON: content-type describes the body being sent, and accept names the
    // response format expected. The streaming type from the overrides is handed to the builder
    // together with the body.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(projectInputBeanContent, overrides.getStreamingType());

    // The config, connection, builder, timeout, streaming helper and callback all go to the
    // inherited request helper. Its callback is typed for a response stream plus HTTP attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
