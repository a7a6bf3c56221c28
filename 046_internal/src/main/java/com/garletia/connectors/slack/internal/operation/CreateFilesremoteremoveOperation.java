/*
 * Sends a POST to /files.remote.remove on the connection's base URI, with the caller's content
 * stream as a form-urlencoded body and a request for JSON back. The one operation method builds a
 * RestRequestBuilder from the connection, path and request parameters, then adds headers and the
 * body. It hands the builder, with the configuration and overrides, to the inherited doRequest.
 * Nothing is returned; the response reaches the flow through the CompletionCallback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateFilesremoteremoveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateFilesremoteremoveOutputMetadataResolver;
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

public class CreateFilesremoteremoveOperation extends SlackRestOperation {

  /**
   * Given to setQueryParamFormat on every request this class builds; being static final, all
   * invocations share the same query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are declared through RequestErrorTypeProvider, the output is typed as JSON by the
   * output resolver, and the content's input type comes from its own resolver. The runtime injects
   * the config, connection, streaming helper and callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files remote remove")
  @Summary("Removes a remote file.")
  @MediaType("application/json")
  @OutputResolver(output = CreateFilesremoteremoveOutputMetadataResolver.class)
  public void createFilesremoteremove(@Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateFilesremoteremoveInputMetadataResolver.class) TypedValue<InputStream> filesremoteremoveContent,
                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/files.remote.remove";

    // The content-type header only declares the body as form-urlencoded; this method does not
    // convert the stream, so the payload must already use that encoding.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
        .setBody(filesremoteremoveContent, overrides.getStreamingType());

    // Uses the response timeout from the overrides, in milliseconds. The callback is forwarded so
    // that the response stream and HTTP attributes reach the caller through it.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
