/*
 * Sends one GET request that lists the channels linked to a user group, with usergroup_id required
 * and team_id and include_num_members as extra query parameters. The operation builds the request
 * from the connection it receives and passes it to doRequest from SlackRestOperation along with
 * the response timeout, streaming helper and callback. The method returns void; the JSON body and
 * HttpResponseAttributes come back through the CompletionCallback. No paging is involved, so one
 * call yields one response.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminusergroupslistChannelsOutputMetadataResolver;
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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetAdminusergroupslistChannelsOperation extends SlackRestOperation {

  /**
   * Shared by every builder this class creates; here there is one builder per call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin usergroups list Channels")
  @Summary("List the channels linked to an org-level IDP group (user group).")
  @MediaType("application/json")
  @OutputResolver(output = GetAdminusergroupslistChannelsOutputMetadataResolver.class)
  public void getAdminusergroupslistChannels(@Config RestConfiguration config, @Connection RestConnection connection,
                                             @DisplayName("Usergroup id") @Summary("ID of the IDP group to list default channels for.") String usergroupId,
                                             @Optional @DisplayName("Team id") @Summary("ID of the the workspace.") String teamId,
                                             @Optional @DisplayName("Include num members") @Summary("Flag to include or exclude the count of members per channel.") boolean includeNumMembers,
                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Appended to the connection's base URI by the builder, giving one fixed endpoint for every
    // call.
    String requestPath = "/admin.usergroups.listChannels";
    // teamId may be null, since it is optional, and is passed through unchanged. String.valueOf on
    // the primitive boolean always yields "true" or "false", so include_num_members is sent on
    // every request, including when the caller left it unset.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("usergroup_id", usergroupId)
        .addQueryParam("team_id", teamId)
        .addQueryParam("include_num_members", String.valueOf(includeNumMembers));

    // The outcome, whether a response or an error, is reported through callback rather than
    // returned from this method.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
