/*
 * Registers a list of modules by sending the caller's JSON body in a POST to the fixed path
 * /rest/atlassian-connect/1/app/module/dynamic under the connection's base URI. The operation
 * method assembles a RestRequestBuilder from the base URI, the path constant, the request
 * parameter group and the body stream. It then hands the builder to the inherited doVoidRequest
 * together with the override timeout, the streaming helper and the completion callback. The method
 * returns nothing itself; success or failure reaches the flow only through that callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestAtlassianConnect1AppModuleDynamicInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * REST operation Dynamic Modules Resource / register Modules post
 */
public class CreateRestAtlassianConnect1AppModuleDynamicOperation extends BaseRestOperation {

  /**
   * The path has no placeholders, so unlike the by-ID operations nothing is substituted before the
   * builder joins it to the base URI.
   */
  private static final String URI =
      "/rest/atlassian-connect/1/app/module/dynamic";
  /**
   * Query parameters from the request parameter group are laid out in the builder's MULTIMAP
   * format, the same format the delete operations use.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dynamic Modules Resource register Modules post")
  @Summary("Registers a list of modules.\n\n**[Permissions](#permissions) required:** Only Connect apps can make this request.\n")
  @MediaType("application/json")
  public void createRestAtlassianConnect1AppModuleDynamic(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateRestAtlassianConnect1AppModuleDynamicInputMetadataResolver.class) TypedValue<InputStream> connectModulesContent,
                                                          @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          StreamingHelper streamingHelper,
                                                          CompletionCallback<String, HttpResponseAttributes> callback) {
    // The content-type header is set explicitly to application/json, and the body stream is
    // attached using the streaming type picked in the connector overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), URI, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .setBody(connectModulesContent, overrides.getStreamingType());

    // The response timeout is read from the overrides in milliseconds, and the outcome is
    // delivered asynchronously through callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(),
                  streamingHelper, callback);
  }
}
