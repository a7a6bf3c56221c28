package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetMigrationexchangeOutputMetadataResolver;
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

/**
 * Map local user IDs to global user IDs for Enterprise Grid workspaces.
 *
 */
public class GetMigrationexchangeOperation extends SlackRestOperation {

  /**
   * Query parameter format shared by every request this class builds. It is set before any
   * parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Map local user IDs to global user IDs for Enterprise Grid workspaces.
   *
   * @param config            at configuration level (See {@link RestConfiguration}).
   * @param connection        at connection level (See {@link RestConnection}).
   * @param toOld      Specify `true` to convert `W` global user IDs to workspace-specific `U` IDs. Defaults to `false`.
   * @param users             A comma-separated list of user IDs, up to 400 per request
   * @param parameters        Parameters for entity and header of the operation (See {@link NonEntityRequestParameters}).
   * @param overrides         Config parameters for the client (See {@link ConfigurationOverrides}).
   * @param streamingHelper   (See {@link StreamingHelper}).
   * @param callback          {@link CompletionCallback} managed by the SDK.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Migration exchange")
  @Summary("Map local user IDs to global user IDs for Enterprise Grid workspaces.")
  @MediaType("application/json")
  @OutputResolver(output = GetMigrationexchangeOutputMetadataResolver.class)
  public void getMigrationexchange(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @Optional @DisplayName("To old") @Summary("Specify `true` to convert `W` global user IDs to workspace-specific `U` IDs. Defaults to `false`.") boolean toOld,
                                   @DisplayName("users") @Summary("A comma-separated list of user IDs, up to 400 per request") String users,
                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Slack Web API method name, resolved against the connection's base URI.
    String requestPath =
        "/migration.exchange";

    // users is the only parameter here not marked @Optional. Its limit of 400 IDs is not counted
    // or enforced in this method, so the string is passed as given. toOld is a primitive, so
    // to_old is always sent, as "true" or "false".
    RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("to_old", String.valueOf(toOld))
            .addQueryParam("users", users);

    // The outcome is delivered through the callback, not returned. The response timeout comes from
    // this operation's overrides.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);

  }
}
