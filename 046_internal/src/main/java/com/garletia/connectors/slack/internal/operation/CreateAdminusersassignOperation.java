/*
 * Posts a caller-supplied JSON payload to the admin.users.assign endpoint and delivers the reply
 * asynchronously. The one operation method gathers the injected configuration and connection, the
 * content stream and two parameter groups. It builds a RestRequestBuilder from them and passes it
 * to the inherited doRequest. Nothing is returned directly; the response stream and its
 * HttpResponseAttributes reach the flow only through the CompletionCallback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.DefaultInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.DefaultOutputMetadataResolver;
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
 * Calls Slack's admin.users.assign method.
 */
public class CreateAdminusersassignOperation extends SlackRestOperation {

  /**
   * Because this is static, every call shares it. Any query parameters from the request parameter
   * group are encoded in MULTIMAP form.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are declared through RequestErrorTypeProvider, and output metadata comes from the
   * default resolver. Because the content parameter is primary, it takes the message body unless
   * the flow supplies another value.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("admin.users.assign")
  @Summary("Calls admin.users.assign.")
  @MediaType("application/json")
  @OutputResolver(output = DefaultOutputMetadataResolver.class)
  public void createAdminusersassign(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Content(primary = true) @DisplayName("Content") @TypeResolver(DefaultInputMetadataResolver.class) TypedValue<InputStream> adminusersassignContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Only the path is fixed here; the host comes from the connection's base URI. The body stream
    // is attached without being read, using the streaming type chosen in the overrides. It is
    // labeled application/json whatever it holds.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), "/admin.users.assign", HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(adminusersassignContent, overrides.getStreamingType());
    // The builder must be complete before this call, which receives it as it stands. The response
    // timeout is given in milliseconds, and the callback later carries the result back to the
    // flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
