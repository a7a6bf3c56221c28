/*
 * Sends a POST that creates a screen scheme from a caller-supplied JSON body. The path is fixed,
 * so no placeholder patterns are needed. The method builds a request with JSON content-type and
 * accept headers and the body stream, then passes it, together with the configuration and the
 * overrides' timeout, to the inherited doRequest. The result reaches the InputStream-typed
 * callback, whose output shape is described by the output metadata resolver.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreenschemeInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreenschemeOutputMetadataResolver;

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

public class CreateRestApi3ScreenschemeOperation extends BaseRestOperation {

  /**
   * Format for query parameters taken from the request parameter group, applied through
   * setQueryParamFormat when the builder is created.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * The input resolver gives the body its type for metadata, and the output resolver does the same
   * for the stream delivered to the callback. The method itself returns nothing and reports only
   * through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Screen Scheme")
  @Summary("Creates a screen scheme.\n\n**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateRestApi3ScreenschemeOutputMetadataResolver.class)
  public void createRestApi3Screenscheme(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Content(primary = true)
      @DisplayName("Body")
      @Summary("Details of a screen scheme.")
      @TypeResolver(CreateRestApi3ScreenschemeInputMetadataResolver.class)
      TypedValue<InputStream> screenSchemeDetailsContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so it is used as written and appended to the connection's base
    // URI by the builder.
    String requestPath = "/rest/api/3/screenscheme";
    // The body is attached with the streaming type from the overrides. Content-type and accept are
    // both JSON because the operation both sends and receives JSON.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(screenSchemeDetailsContent, overrides.getStreamingType());
    // Unlike the void-style operations, this passes the configuration along and completes with an
    // InputStream callback, so the response body can be handed back as a stream.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  
}
