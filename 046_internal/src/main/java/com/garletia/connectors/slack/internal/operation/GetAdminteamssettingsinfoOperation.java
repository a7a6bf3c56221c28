/*
 * Sends one GET request for the settings of a single workspace, identified by team_id. No paging
 * is done here: the request is built directly from the connection parameter and handed to
 * doRequest from SlackRestOperation together with the response timeout, streaming helper and
 * callback. Because the method returns void and takes a CompletionCallback of InputStream and
 * HttpResponseAttributes, the JSON body and response attributes reach the caller through that
 * callback rather than a return value.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminteamssettingsinfoOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetAdminteamssettingsinfoOperation extends SlackRestOperation {

  /**
   * The single query parameter format applied to the builder below.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin teams settings info")
  @Summary("Fetch information about settings in a workspace")
  @MediaType("application/json")
  @OutputResolver(output = GetAdminteamssettingsinfoOutputMetadataResolver.class)
  public void getAdminteamssettingsinfo(@Config RestConfiguration config, @Connection RestConnection connection,
                                        @DisplayName("Team id") String teamId,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Relative to the connection's base URI, which the builder combines with this path.
    String requestPath = "/admin.teams.settings.info";
    // accept asks for JSON, matching the declared media type; the caller's
    // NonEntityRequestParameters are passed into the builder alongside team_id.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("team_id", teamId);

    // Completion of the operation is signalled through callback, so nothing should run after this
    // call that assumes the response already arrived.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
