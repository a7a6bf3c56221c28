package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetFilesremoteshareOutputMetadataResolver;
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
 * Share a remote file into a channel.
 *
 */
public class GetFilesremoteshareOperation extends SlackRestOperation {

  /**
   * Query parameter format shared by every request this class builds. It is set before any
   * parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Share a remote file into a channel.
   *
   * @param config            at configuration level (See {@link RestConfiguration}).
   * @param connection        at connection level (See {@link RestConnection}).
   * @param channels          Comma-separated list of channel IDs for where to share the file.
   * @param externalId        Creator-defined GUID for the file.
   * @param file              Specify a file by providing its ID.
   * @param parameters        Parameters for entity and header of the operation (See {@link NonEntityRequestParameters}).
   * @param overrides         Config parameters for the client (See {@link ConfigurationOverrides}).
   * @param streamingHelper   (See {@link StreamingHelper}).
   * @param callback          {@link CompletionCallback} managed by the SDK.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Files remote share")
  @Summary("Share a remote file into a channel.")
  @MediaType("application/json")
  @OutputResolver(output = GetFilesremoteshareOutputMetadataResolver.class)
  public void getFilesremoteshare(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  @Optional @DisplayName("channels") @Summary("Comma-separated list of channel IDs for where to share the file.") String channels,
                                  @Optional @DisplayName("External id") @Summary("Creator-defined GUID for the file.") String externalId,
                                  @Optional @DisplayName("file") @Summary("Specify a file by providing its ID.") String file,
                                  @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Slack Web API method name, resolved against the connection's base URI.
    String requestPath =
        "/files.remote.share";

    // channels is a single comma-separated String, for example "C1,C2". It is sent as one value,
    // not split into repeated parameters. external_id and file are both optional, and nothing here
    // requires either one. A call with neither set still reaches doRequest.
    RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("channels", channels)
            .addQueryParam("external_id", externalId)
            .addQueryParam("file", file);

    // The outcome is delivered through the callback, not returned. The response timeout comes from
    // this operation's overrides.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);

  }
}
