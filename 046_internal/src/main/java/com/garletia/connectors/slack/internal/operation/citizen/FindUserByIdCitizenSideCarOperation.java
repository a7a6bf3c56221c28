/*
 * Fetches one Slack user's details by member id through the Web API method users.info. The
 * operation builds a GET request inline: the base URI comes from the connection, the request
 * parameters come from the user's group, and the id is sent in the query parameter user. The
 * inherited doRequest runs the request with the timeout from the overrides and reports through the
 * callback. mapToCitizenOutput reuses the CitizenUtil user mapper that the email lookup also uses,
 * so the two operations produce one output shape.
 */
package com.garletia.connectors.slack.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.citizen.FindUserByIdCitizenOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.citizen.provider.UserIdValueProvider;
import com.garletia.connectors.slack.internal.operation.util.CitizenRestOperation;
import com.garletia.connectors.slack.internal.operation.util.CitizenUtil;
import com.garletia.connectors.slack.internal.sampledata.FindUserCitizenSideCarDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Has no mutable fields, so calls share no state beyond the constant below.
 */
public class FindUserByIdCitizenSideCarOperation extends CitizenRestOperation {

  /**
   * Same MULTIMAP query format as the email lookup; keeping the two equal keeps the way the user
   * parameter and any extra request parameters are encoded consistent across both lookups.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * userId is shown as Member ID and suggested by UserIdValueProvider, but any string is accepted.
   * It is sent without any check, so an unknown id only shows up in Slack's reply.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find User by Id")
  @Summary("Gets information about a user.")
  @MediaType("application/json")
  @OutputResolver(output = FindUserByIdCitizenOutputMetadataResolver.class)
  @SampleData(value = FindUserCitizenSideCarDataProvider.class)
  @Ignore
  public void findUserByIdCitizen(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  @DisplayName("Member ID") @OfValues(UserIdValueProvider.class) String userId,
                                  @ParameterGroup(
                                      name = "Request Parameters") NonEntityRequestParameters parameters,
                                  @ParameterGroup(
                                      name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Slack method path for user info; it is joined to the connection's base URI by the builder
    // below.
    final String requestPath = "/users.info";
    // The parameter name sent to Slack is user, not userId. Changing the key would change what
    // Slack receives, while the operation's parameter name stays the same. The accept header
    // requests JSON, which the map-based mapping below needs.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("user", userId);

    // The response timeout is taken from this call's overrides in milliseconds; the other override
    // settings play no part in this request.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  @Override
  protected ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap) {
    // Reuses the mapper shared with the email lookup; its output metadata resolver is specific to
    // this operation, so both resolvers have to agree with what that one mapper produces.
    return CitizenUtil.findUserOperationMapToCitizenOutput(jsonMap);
  }
}
