/*
 * Creates webhook registrations by sending a POST with the caller's JSON body to the fixed path
 * /rest/api/3/webhook. The single operation method builds a RestRequestBuilder from the
 * connection's base URI, that path and the request parameter group. It then adds JSON headers and
 * the body and passes the builder to the inherited doRequest. The configuration, connection,
 * override timeout, streaming helper and completion callback go along with it. The method returns
 * nothing, so the response stream and its HTTP attributes reach the caller only through the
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WebhookInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WebhookOutputMetadataResolver;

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
 * Operation class for the "POST /webhook" API
 */
public class CreateRestApi3WebhookOperation extends BaseRestOperation {

  /**
   * Query parameter format set on every builder this class creates; being static and final, it is
   * shared by all invocations and cannot change per call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declared as a Mule operation whose errors are typed by RequestErrorTypeProvider and whose
   * output metadata comes from the output resolver, while the body's input type comes from the
   * resolver named on the content parameter. It takes no path or query values of its own, so only
   * the body, the request parameter group and the overrides shape the request.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Register Dynamic Webhooks")
  @Summary("Registers webhooks.\n\n**[Permissions](#permissions) required:** Only [Connect apps](https://developer.atlassian.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3WebhookOutputMetadataResolver.class)
  public void createRestApi3Webhook(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Content(primary = true) @DisplayName("Body") @Summary("Details of webhooks to register.") @TypeResolver(CreateRestApi3WebhookInputMetadataResolver.class) TypedValue<InputStream> webhookRegistrationDetailsContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so no substitution step follows.
    String requestPath = "/rest/api/3/webhook";


    // The query format is set first, then the JSON content-type and accept headers, then the body,
    // whose streaming type comes from the overrides and not from the configuration.
    final RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(webhookRegistrationDetailsContent, overrides.getStreamingType());

    // Both the response timeout and the streaming type come from the same overrides group, and the
    // outcome is handed to the callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
