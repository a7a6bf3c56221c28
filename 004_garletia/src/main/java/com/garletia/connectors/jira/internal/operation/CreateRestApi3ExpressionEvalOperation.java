/*
 * Evaluates an expression remotely by POSTing the caller's JSON request bean to the expression
 * evaluation endpoint. An optional expand string is forwarded unchanged as the expand query
 * parameter, so the caller controls which extra response detail is requested. The method builds
 * the request from the connection's base URI and the fixed path and sets JSON headers. It then
 * passes the builder, the override timeout and the callback to the inherited doRequest.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ExpressionEvalInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ExpressionEvalOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Holds only the static format constant, so separate calls share no mutable state.
 */
public class CreateRestApi3ExpressionEvalOperation extends BaseRestOperation {

  /**
   * MULTIMAP formatting applies to all query parameters built here, including expand.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * expand has no default, so when it is omitted it arrives as null and is handed to addQueryParam
   * as null.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Evaluate Jira Expression")
  @Summary("Evaluates a Jira expression and returns its value.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3ExpressionEvalOutputMetadataResolver.class)
  public void createRestApi3ExpressionEval(@Config RestConfiguration config, @Connection RestConnection connection,
                                           @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts `meta.") String expand,
                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateRestApi3ExpressionEvalInputMetadataResolver.class) TypedValue<InputStream> jiraExpressionEvalRequestBeanContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // A constant path; only the query string and the body vary between calls.
    String requestPath = "/rest/api/3/expression/eval";

    // Unlike the check enum in the analyse operation, expand is a plain string and is passed
    // without conversion; for example, the value meta is added under the key expand.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand)
        .setBody(jiraExpressionEvalRequestBeanContent, overrides.getStreamingType());
    // Hands the builder to doRequest with the timeout in milliseconds and the streaming helper;
    // the callback is the only path by which the result returns.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
