/*
 * Sends a POST with a caller-supplied JSON body to the issue type screen scheme endpoint and
 * reports the outcome asynchronously. The single operation method builds a RestRequestBuilder from
 * several inputs: the connection's base URI, a fixed path, the request parameter group, JSON
 * headers and the body. It then hands that builder to the inherited doRequest. The method returns
 * void, so the response stream and its HTTP attributes reach the flow only through the completion
 * callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuetypescreenschemeInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuetypescreenschemeOutputMetadataResolver;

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
 * Declares no instance fields. Config, connection, overrides and callback all arrive with each
 * call, so separate invocations share only the static format constant below.
 */
public class CreateRestApi3IssuetypescreenschemeOperation extends BaseRestOperation {

  /**
   * Query parameter layout set first on every builder this class creates. Changing it alters how
   * entries from the Request Parameters group are written into the request URL.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Creates an issue type screen scheme.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Issue Type Screen Scheme")
  @Summary("Creates an issue type screen scheme.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3IssuetypescreenschemeOutputMetadataResolver.class)
  public void createRestApi3Issuetypescreenscheme(@Config RestConfiguration config, @Connection RestConnection connection,

                                                  @Content(primary = true) @DisplayName("Body") @Summary("The details of an issue type screen scheme.") @TypeResolver(CreateRestApi3IssuetypescreenschemeInputMetadataResolver.class) TypedValue<InputStream> issueTypeScreenSchemeDetailsContent,
                                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                                  StreamingHelper streamingHelper,
                                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Constant path with no placeholders, so no input value is interpolated into it. The builder
    // pairs it with whatever base URI the connection reports.
    String requestPath = "/rest/api/3/issuetypescreenscheme";
    // Both headers name JSON. Content-type describes the outgoing body, and accept matches the
    // application/json output declared on the method. No query parameters are added here beyond
    // those already carried in parameters. The body is attached last, using the streaming type
    // picked in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                                                                                                              .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                                                              .addHeader("content-type",
                                                                                                                         "application/json")
                                                                                                              .addHeader("accept",
                                                                                                                         "application/json")
                                                                                                              .setBody(issueTypeScreenSchemeDetailsContent,
                                                                                                                       overrides
                                                                                                                           .getStreamingType());

    // The overrides supply the response timeout already converted to milliseconds. Completion,
    // whether success or failure, is reported through callback rather than a return value.
    // Failures use the error types declared by RequestErrorTypeProvider in the @Throws annotation.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
