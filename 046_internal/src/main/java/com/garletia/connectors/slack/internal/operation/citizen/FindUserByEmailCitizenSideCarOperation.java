/*
 * Looks up a Slack user by email address through the Web API method users.lookupByEmail. Unlike
 * the channel operations, the request is built inline here: a GET to the connection's base URI and
 * this path, with the email sent as a query parameter. The builder then goes to the inherited
 * doRequest with the override timeout, streaming helper and callback. The reply map is converted
 * by the same CitizenUtil mapper that the lookup by id uses, so both lookups give the same output
 * shape.
 */
package com.garletia.connectors.slack.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.citizen.FindUserByEmailCitizenOutputMetadataResolver;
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
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Holds only an immutable constant, so calls share no mutable state.
 */
public class FindUserByEmailCitizenSideCarOperation extends CitizenRestOperation {

  /**
   * Query parameters use the builder's MULTIMAP format, the same constant
   * FindUserByIdCitizenSideCarOperation declares. If the two are changed independently, the
   * lookups may encode parameters differently.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The request parameters group is the non-entity kind because this is a GET with no body. Sample
   * data comes from the provider that the id lookup also uses, which fits since both share one
   * output mapper.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find User by Email")
  @Summary("Find a user with a specified email address.")
  @MediaType("application/json")
  @OutputResolver(output = FindUserByEmailCitizenOutputMetadataResolver.class)
  @SampleData(value = FindUserCitizenSideCarDataProvider.class)
  @Ignore
  public void findUserByEmailCitizen(@Config RestConfiguration config,
                                     @Connection RestConnection connection,
                                     @DisplayName("Email Address") String emailAddress,
                                     @ParameterGroup(
                                         name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(
                                         name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Slack method path; it is joined to the connection's base URI in the builder's constructor.
    final String requestPath = "/users.lookupByEmail";
    // Steps in the chain: the constructor takes the user-supplied request parameters, the format
    // is set before the email is added, and the accept header asks for JSON, which the map-based
    // output mapping relies on. The address passes straight through as the email query parameter,
    // so an empty or null value is not checked here and is left to the builder or to Slack.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("email", emailAddress);

    // Only the timeout is read from overrides here; the other override settings are not used in
    // building this request.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  @Override
  protected ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap) {
    // Shared with the id lookup, so a change to this mapper alters the output of both operations.
    return CitizenUtil.findUserOperationMapToCitizenOutput(jsonMap);
  }
}
