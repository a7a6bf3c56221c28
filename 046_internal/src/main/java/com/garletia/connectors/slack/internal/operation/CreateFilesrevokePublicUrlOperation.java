/*
 * Posts the caller's content to /files.revokePublicURL on the connection's base URI, declaring it
 * as a JSON body and asking for JSON back. The operation method assembles a RestRequestBuilder
 * from the connection's base URI, the path and the request parameters, then attaches headers and
 * the content stream. It passes the builder to the inherited doRequest with the configuration and
 * overrides. The response is handed back through the CompletionCallback rather than as a return
 * value.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateFilesrevokePublicUrlInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateFilesrevokePublicUrlOutputMetadataResolver;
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

public class CreateFilesrevokePublicUrlOperation extends SlackRestOperation {


  /**
   * Shared by all calls; fixes the query parameter format set on each builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declares the error types, JSON output and metadata resolvers to the runtime. The runtime
   * injects the config, connection, streaming helper and callback, and fills the two parameter
   * groups from the operation's settings.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files revoke Public URL")
  @Summary("Revokes public or external sharing access for a file.")
  @MediaType("application/json")
  @OutputResolver(output = CreateFilesrevokePublicUrlOutputMetadataResolver.class)
  public void createFilesrevokePublicUrl(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateFilesrevokePublicUrlInputMetadataResolver.class) TypedValue<InputStream> filesdeleteContent,
                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/files.revokePublicURL";

    // Unlike the form-urlencoded operations, this one sends content-type application/json, so the
    // content stream, named filesdeleteContent here, must hold JSON. It is attached with the
    // streaming type from the overrides and is not rewritten here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json").addHeader("accept", "application/json")
        .setBody(filesdeleteContent, overrides.getStreamingType());

    // Uses the overrides' response timeout in milliseconds; the response stream and attributes
    // come back through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
