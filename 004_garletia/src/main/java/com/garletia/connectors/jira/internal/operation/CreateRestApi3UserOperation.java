/*
 * Sends a POST to the fixed user path with the caller's JSON body and delivers the streamed
 * response through the completion callback. The single method builds a RestRequestBuilder from the
 * connection's base URI, sets the MULTIMAP query format and JSON headers, attaches the body with
 * the overrides' streaming type, and passes it all to the inherited doRequest. The static
 * query-format constant is the only state, and every call shares it.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3UserInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3UserOutputMetadataResolver;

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

public class CreateRestApi3UserOperation extends BaseRestOperation {

  /**
   * The builder is given this format even though the operation adds no query parameters of its
   * own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Tooling learns the body's shape from the input resolver on the content parameter and the
   * response's shape from the output resolver. The result goes back through callback, not a return
   * value.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create User")
  @Summary("Creates a user. This resource is retained for legacy compatibility.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3UserOutputMetadataResolver.class)
  public void createRestApi3User(@Config RestConfiguration config, @Connection RestConnection connection,
                                 @Content(primary = true) @DisplayName("Body") @TypeResolver(
                                     CreateRestApi3UserInputMetadataResolver.class) TypedValue<InputStream> userWriteBeanContent,
                                 @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so no substitution step is needed before the builder is built.
    String requestPath = "/rest/api/3/user";

    // Both content type and accept are JSON, in line with the declared application/json media
    // type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json");

    // The body stream is attached using the streaming type chosen in the connector overrides.
    builder.setBody(userWriteBeanContent, overrides.getStreamingType());
    // Sends the request last, with the override response timeout; the response stream and
    // attributes are handed to callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
