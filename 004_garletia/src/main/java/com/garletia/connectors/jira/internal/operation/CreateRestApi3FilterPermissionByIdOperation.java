/*
 * Adds a share permission to a filter by POSTing a JSON body to
 * /rest/api/3/filter/{id}/permission, with the numeric filter id put into the path. The operation
 * method first resolves the path with a precompiled pattern. It then builds a RestRequestBuilder
 * from the connection's base URI, the request parameters, JSON headers and the streamed body.
 * Finally it passes the builder to the inherited doRequest with the response timeout from the
 * overrides, and the result comes back through the CompletionCallback instead of a return value.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FilterPermissionByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FilterPermissionByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Operation Class for the createRestApi3FilterPermissionById<br/>
 */
public class CreateRestApi3FilterPermissionByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {id}; the opening brace is escaped so the regex engine treats it as a
   * plain character. It is compiled once and reused by every call, since a compiled Pattern is
   * immutable and can be shared between threads.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query-parameter format set on every builder this class creates; no query parameters are added
   * by the operation itself.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation: Add Share Permission.
   * This method handles the createRestApi3FilterPermissionById remote invocation.<br/>
   * 
   * @param config                The configuration with the required connectivity information.
   * @param connection            The connection instance with parameters to perform the remote invocation on the remote host.
   * @param id                    id
   * @param sharePermissionInputBeanContent
   *        Body
   * @param parameters            Patch that allows to override the request line (Optional)
   * @param overrides             Connector configuration overrides
   * @param streamingHelper       StreamingHelper instance to allow operations with repeatable streams
   * @param callback              The callback to manage the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Share Permission")
  @Summary("Add a share permissions to a filter.")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateRestApi3FilterPermissionByIdOutputMetadataResolver.class)
  public void createRestApi3FilterPermissionById(@Config RestConfiguration config, @Connection RestConnection connection,
                                                 @DisplayName("id") @Summary("The ID of the filter.") Integer id,
                                                 @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateRestApi3FilterPermissionByIdInputMetadataResolver.class) TypedValue<InputStream> sharePermissionInputBeanContent,
                                                 @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                 StreamingHelper streamingHelper,
                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template holding one placeholder, which must be filled in before the builder is created
    // because the builder receives the final path.
    String requestPath = "/rest/api/3/filter/{id}/permission";
    // String.valueOf writes the Integer in decimal, so an id of 10000 yields
    // /rest/api/3/filter/10000/permission.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // Chains the connection's base URI, the POST method and the caller's request parameters with
    // the query format, JSON content-type and accept headers, and the body, whose streaming type
    // comes from the connector overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
            .addHeader("accept", "application/json").setBody(sharePermissionInputBeanContent, overrides.getStreamingType());
    // The inherited doRequest performs the call with the override timeout in milliseconds; the
    // response or error reaches the caller only through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
