/*
 * Calls the "/apps.event.authorizations.list" path with GET, sending an event context plus an
 * optional cursor and limit as query parameters. The operation method builds a RestRequestBuilder
 * from the connection's base URI and the request-parameter group, and adds a JSON accept header
 * and the three values. It then passes the builder to the inherited doRequest with the
 * configuration, the override timeout and the streaming helper. The response comes back through
 * the CompletionCallback rather than as a return value. Here cursor is an ordinary input: the
 * caller supplies any cursor value, and this code does not loop over pages.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAppseventauthorizationslistOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetAppseventauthorizationslistOperation extends SlackRestOperation {

  /**
   * Shared query-parameter format applied to every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Apps event authorizations list")
  @Summary("Get a list of authorizations for the given event context.")
  @MediaType("application/json")
  @OutputResolver(output = GetAppseventauthorizationslistOutputMetadataResolver.class)
  public void getAppseventauthorizationslist(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Event context") String eventContext,
      @Optional @DisplayName("cursor") String cursor,
      @Optional @DisplayName("limit") Integer limit,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/apps.event.authorizations.list";
    // The Java name eventContext is sent on the wire as "event_context"; cursor and limit keep
    // their names.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("event_context", eventContext)
            .addQueryParam("cursor", cursor)
            .addQueryParam("limit", limit != null ? String.valueOf(limit) : null);

    // The timeout is read from the per-operation overrides on each call.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
