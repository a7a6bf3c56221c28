/*
 * Exposes Slack's dialog.open call as one non-blocking operation. The method builds a GET request
 * for /dialog.open that carries the dialog and trigger id as query parameters, on top of the
 * shared Request Parameters and an accept header. The builder then passes to the inherited
 * doRequest with the configuration, connection, override timeout, streaming helper and completion
 * callback. The result is reported only through the callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.DefaultOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Calls Slack's dialog.open method.
 */
public class GetDialogopenOperation extends SlackRestOperation {

  /**
   * Applied to each builder this class creates, keeping the query string format fixed.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The output is declared as JSON to match the accept header, and the default resolver supplies
   * its metadata.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("dialog.open")
  @Summary("Calls dialog.open.")
  @MediaType("application/json")
  @OutputResolver(output = DefaultOutputMetadataResolver.class)
  public void getDialogopen(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("dialog") String dialog,
      @Optional @DisplayName("Trigger id") String triggerId,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The dialog value is sent as a query parameter of a GET request, not as a request body.
    // triggerId is renamed to the snake-case key trigger_id. Either value may be null, and it is
    // passed on unchanged.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), "/dialog.open", HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("dialog", dialog)
            .addQueryParam("trigger_id", triggerId);
    // The response timeout is taken from the overrides group without a null check, and the request
    // itself runs in the inherited doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
