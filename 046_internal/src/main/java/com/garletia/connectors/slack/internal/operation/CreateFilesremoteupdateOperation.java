/*
 * Posts the caller's content as a form-urlencoded body to /files.remote.update on the connection's
 * base URI and asks for a JSON reply. The single operation method creates a RestRequestBuilder
 * from the base URI, path and request parameters, adds the two headers and the body, then passes
 * it to the inherited doRequest. The configuration, timeout override and streaming helper go along
 * with it. The result is delivered asynchronously through the CompletionCallback rather than
 * returned.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateFilesremoteupdateInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateFilesremoteupdateOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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

public class CreateFilesremoteupdateOperation extends SlackRestOperation {

  /**
   * Static and final, so every call of this operation formats its query parameters the same way
   * through setQueryParamFormat.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule SDK metadata: error types come from RequestErrorTypeProvider, and JSON output metadata
   * comes from the output resolver. The content's expected shape comes from the input resolver,
   * and the two parameter groups carry the request parameters and per-call connector overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files remote update")
  @Summary("Updates an existing remote file.")
  @MediaType("application/json")
  @OutputResolver(output = CreateFilesremoteupdateOutputMetadataResolver.class)
  public void createFilesremoteupdate(@Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateFilesremoteupdateInputMetadataResolver.class) TypedValue<InputStream> filesremoteupdateContent,
                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/files.remote.update";

    // The builder methods are chained on one object. The header declares form-urlencoded, but the
    // stream is attached unchanged, together with the streaming type chosen in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
        .setBody(filesremoteupdateContent, overrides.getStreamingType());

    // The timeout is converted to milliseconds by the overrides. The helper and callback let the
    // response be streamed back to the flow after this method returns.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
