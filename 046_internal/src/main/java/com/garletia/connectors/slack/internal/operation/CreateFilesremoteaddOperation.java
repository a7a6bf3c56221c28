/*
 * Registers a remote file by POSTing a caller-supplied form-encoded body to the files.remote.add
 * path under the connection's base URI, and returns the response through a completion callback.
 * The operation method combines the base URI, a fixed path and the request parameters into a
 * RestRequestBuilder. It adds form-urlencoded content-type and JSON accept headers, attaches the
 * primary content, and passes the builder to doRequest from SlackRestOperation along with the
 * config, timeout, streaming helper and callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateFilesremoteaddInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateFilesremoteaddOutputMetadataResolver;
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

/**
 * Keeps no per-call data in fields; the connection, content and overrides all come in as method
 * arguments.
 */
public class CreateFilesremoteaddOperation extends SlackRestOperation {

  /**
   * One static MULTIMAP format, applied to each builder so that query parameters are written the
   * same way on every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The primary content parameter becomes the request body, and the input metadata resolver
   * supplies its type. The response stream and its HttpResponseAttributes reach the flow only
   * through the callback, with the output resolver and JSON MediaType describing them.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files remote add")
  @Summary("Adds a file from a remote service.")
  @MediaType("application/json")
  @OutputResolver(output = CreateFilesremoteaddOutputMetadataResolver.class)
  public void createFilesremoteadd(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @Content(primary = true) @DisplayName("Content") @TypeResolver(
                                       CreateFilesremoteaddInputMetadataResolver.class) TypedValue<InputStream> filesremoteaddContent,
                                   @ParameterGroup(
                                       name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(
                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A relative path with a leading slash, appended by the builder to connection.getBaseUri().
    final String requestPath = "/files.remote.add";

    // This operation sends form-urlencoded content, as dnd.setSnooze does, unlike the JSON delete
    // operations; the header is set here whatever the content's own media type is, so the stream
    // must already be form-encoded. setBody uses the streaming type taken from the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
            .setBody(filesremoteaddContent, overrides.getStreamingType());

    // The timeout is taken from the overrides as milliseconds, and the callback and streaming
    // helper go to doRequest, which reports back through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),

              streamingHelper, callback);
  }
}
