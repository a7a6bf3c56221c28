/*
 * Deletes a file by POSTing a caller-supplied JSON body to the files.delete path on the
 * connection's base URI, with the response handed back through a completion callback. The
 * operation method builds a RestRequestBuilder from that URI, a fixed path and the request
 * parameters. It then adds JSON content-type and accept headers, attaches the primary content, and
 * calls doRequest from SlackRestOperation with the config, the override timeout, the streaming
 * helper and the callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateFilesdeleteInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateFilesdeleteOutputMetadataResolver;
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
 * Holds nothing per call in fields; every call-specific value is a parameter of the single
 * operation method.
 */
public class CreateFilesdeleteOperation extends SlackRestOperation {

  /**
   * Static MULTIMAP format given to each builder, so all calls share one way of writing query
   * parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The primary content parameter is the request body, and its input type comes from the input
   * metadata resolver. The result, a JSON stream with HTTP attributes, goes out through the
   * callback, while RequestErrorTypeProvider lists the errors that can be raised.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files delete")
  @Summary("Deletes a file.")
  @MediaType("application/json")
  @OutputResolver(output = CreateFilesdeleteOutputMetadataResolver.class)
  public void createFilesdelete(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @Content(primary = true) @DisplayName("Content") @TypeResolver(
                                    CreateFilesdeleteInputMetadataResolver.class) TypedValue<InputStream> filesdeleteContent,
                                @ParameterGroup(
                                    name = "Request Parameters") EntityRequestParameters parameters,
                                @ParameterGroup(
                                    name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A relative path that the builder joins with connection.getBaseUri(); changing the base URI
    // changes the target without touching this string.
    final String requestPath = "/files.delete";

    // The JSON content-type is fixed here, so content in another format would still be labelled
    // JSON. setBody takes the streaming type from the per-call overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json").addHeader("accept", "application/json")
            .setBody(filesdeleteContent, overrides.getStreamingType());

    // Converts the override timeout to milliseconds for this call and forwards the callback, so
    // that doRequest reports the result or the error.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),

              streamingHelper, callback);
  }
}
