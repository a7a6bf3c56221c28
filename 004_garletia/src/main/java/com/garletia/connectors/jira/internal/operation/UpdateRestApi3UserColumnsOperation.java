/*
 * Sets the default issue table columns for a user by sending a PUT to a fixed path, with the
 * target account as a query parameter and the column list as the body stream. The operation builds
 * the request with RestRequestBuilder from the connection's base URI and the request parameters,
 * then adds the account ID. It hands the builder to the inherited doRequest with the timeout and
 * streaming settings from the overrides, and the result comes back only through the callback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3UserColumnsInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Keeps no per-call state on the instance; the static format below is shared by all calls.
 */
public class UpdateRestApi3UserColumnsOperation extends BaseRestOperation {


  /**
   * Sets how query parameters are laid out, including the accountId added below; MULTIMAP is the
   * chosen layout.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the default [ issue table columns](https://confluence.atlassian.com/x/XYdKLg) for the user.
   *
   * @param config                   The configuration of the connector.
   * @param connection               The connection to the Jira Rest systems.
   * @param accountId                The account ID of the user, which uniquely identifies the user
   * across all Atlassian products.
   * @param restApi3FilterColumns The columns for the user.
   * @param parameters               Request parameters
   * @param overrides                Connector configuration overrides
   * @param streamingHelper          Mule streaming helper
   * @param callback                 Completion callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set User Columns")
  @Summary("Sets the default [ issue table columns](https://confluence.atlassian.com/x/XYdKLg) for the user.")
  @MediaType(value = "application/json")
  public void updateRestApi3UserColumns(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @Optional
                                        @DisplayName("Account Id") @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.") String accountId,
                                        @Content(primary = true)
                                        @DisplayName("Body")
                                        @TypeResolver(UpdateRestApi3UserColumnsInputMetadataResolver.class) TypedValue<InputStream> restApi3FilterColumns,
                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A fixed path with no placeholders; the user is chosen by query parameter rather than by a
    // path segment.
    String requestPath = "/rest/api/3/user/columns";

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "*/*")
      .addHeader("accept", "application/json")
      .addQueryParam("accountId", accountId)
      .setBody(restApi3FilterColumns, overrides.getStreamingType());

    // The timeout and the streaming type both come from the same overrides group and are read on
    // each call. The response body and HttpResponseAttributes reach the flow through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
