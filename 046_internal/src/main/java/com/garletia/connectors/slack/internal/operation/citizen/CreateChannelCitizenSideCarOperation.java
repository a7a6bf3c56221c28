/*
 * Creates a public or private Slack channel through the Web API method conversations.create. The
 * operation method collects the name, privacy flag and optional team id and has CitizenUtil turn
 * them into a request builder. The inherited doRequest then runs the request with the timeout from
 * the overrides, and the outcome is reported through the completion callback. mapToCitizenOutput
 * converts the parsed reply map using the CitizenUtil mapper for channel creation.
 */
package com.garletia.connectors.slack.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.slack.internal.metadata.citizen.CreateChannelCitizenOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.CitizenRestOperation;
import com.garletia.connectors.slack.internal.operation.util.CitizenUtil;
import com.garletia.connectors.slack.internal.sampledata.CreateChannelCitizenSideCarDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.Ignore;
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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Stateless subclass; everything specific to channel creation is the path, the arguments handed to
 * CitizenUtil and the choice of output mapper.
 */
public class CreateChannelCitizenSideCarOperation extends CitizenRestOperation {

  /**
   * isPrivate is a primitive boolean marked optional, so when it is omitted it arrives as false,
   * never as null. teamId is an optional String and arrives as null when omitted, so the builder
   * must tolerate a missing team.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create channel (Requires a new connection)")
  @Summary("Create a public or private channel-based conversation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChannelCitizenOutputMetadataResolver.class)
  @SampleData(value = CreateChannelCitizenSideCarDataProvider.class)
  @Ignore
  public void createChannelCitizen(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("Name") String name,
                                   @Optional @DisplayName("Is Private") boolean isPrivate,
                                   @Optional @DisplayName("Team Id") String teamId,
                                   @ParameterGroup(
                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Slack method path for this operation; the output mapper below is the one that matches this
    // method's reply.
    final String requestPath = "/conversations.create";

    // The builder takes isPrivate before name, which is not the declaration order. A mix-up
    // between isPrivate and a string would fail to compile, but name and teamId are both Strings,
    // so swapping them would compile and send the wrong values.
    doRequest(config, connection,
              CitizenUtil
                  .createChannelRequestBuilder(connection, isPrivate, name, teamId, overrides, requestPath),
              overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  @Override
  protected ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap) {
    // Uses the channel-creation mapper, so output metadata and sample data must describe the shape
    // that this mapper produces.
    return CitizenUtil.createChannelOperationMapToCitizenOutput(jsonMap);
  }
}
