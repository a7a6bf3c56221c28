/*
 * Posts the caller's content as a JSON body to /files.sharedPublicURL on the connection's base URI
 * and expects a JSON reply. One operation method builds a RestRequestBuilder from the base URI,
 * path and request parameters, sets the query format, the two headers and the body. It then
 * delegates to the inherited doRequest with the configuration, the timeout from the overrides and
 * the streaming helper. The outcome, whether response or error, goes to the CompletionCallback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateFilessharedPublicUrlInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateFilessharedPublicUrlOutputMetadataResolver;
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

public class CreateFilessharedPublicUrlOperation extends SlackRestOperation {
  /**
   * Constant query parameter format handed to every builder this class creates; shared across
   * invocations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Runtime metadata: error types from RequestErrorTypeProvider, JSON output with metadata from
   * the output resolver. The content parameter's input type is given by the input resolver; the
   * two groups hold request parameters and per-call overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files shared Public URL")
  @Summary("Enables a file for public or external sharing.")
  @MediaType("application/json")
  @OutputResolver(output = CreateFilessharedPublicUrlOutputMetadataResolver.class)
  public void createFilessharedPublicUrl(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateFilessharedPublicUrlInputMetadataResolver.class) TypedValue<InputStream> filesdeleteContent,
                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/files.sharedPublicURL";

    // The body is declared as application/json and taken from the content stream, here named
    // filesdeleteContent, exactly as supplied. The overrides' streaming type decides how setBody
    // handles the stream.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json").addHeader("accept", "application/json")
        .setBody(filesdeleteContent, overrides.getStreamingType());

    // The timeout from the overrides is passed in milliseconds. The streaming helper and callback
    // are forwarded so the result arrives asynchronously.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
