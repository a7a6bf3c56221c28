/*
 * Deletes a file comment by POSTing a caller-supplied JSON body to the files.comments.delete path
 * under the connection's base URI, with the response returned through a completion callback. The
 * operation method builds a RestRequestBuilder from the base URI, a fixed path and the request
 * parameters. It adds JSON content-type and accept headers, sets the primary content as the body,
 * and passes everything, with the config, timeout, streaming helper and callback, to doRequest
 * inherited from SlackRestOperation.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateFilescommentsdeleteInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateFilescommentsdeleteOutputMetadataResolver;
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
 * Has no fields for per-call data; each invocation builds its own builder from the arguments it is
 * given.
 */
public class CreateFilescommentsdeleteOperation extends SlackRestOperation {

  /**
   * The MULTIMAP query-parameter format is held once in a static constant and applied to each
   * builder, so every call formats its query parameters the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The content is the primary parameter, typed by the input metadata resolver; because the method
   * returns void, the JSON response stream and HttpResponseAttributes reach the caller only
   * through the callback. Declared errors come from RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files comments delete")
  @Summary("Deletes an existing comment on a file.")
  @MediaType("application/json")
  @OutputResolver(output = CreateFilescommentsdeleteOutputMetadataResolver.class)
  public void createFilescommentsdelete(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @Content(primary = true) @DisplayName("Content") @TypeResolver(
                                            CreateFilescommentsdeleteInputMetadataResolver.class) TypedValue<InputStream> filescommentsdeleteContent,
                                        @ParameterGroup(
                                            name = "Request Parameters") EntityRequestParameters parameters,
                                        @ParameterGroup(
                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A relative path with dots kept exactly as written; the builder places it after
    // connection.getBaseUri().
    final String requestPath = "/files.comments.delete";

    // Unlike the form-encoded operations, this one declares a JSON content-type, so the supplied
    // content must be JSON; the header is set here whatever the content's own media type is. The
    // body is attached with the streaming type taken from the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json").addHeader("accept", "application/json")
            .setBody(filescommentsdeleteContent, overrides.getStreamingType());

    // Only the timeout is read from the overrides at this step, converted to milliseconds; the
    // configuration and connection are passed through so that doRequest can send the request.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),

              streamingHelper, callback);
  }
}
