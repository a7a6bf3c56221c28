/*
 * Looks up a single workspace user by email address with one GET to users.lookupByEmail and
 * streams the JSON reply to the Mule completion callback. The operation method builds a
 * RestRequestBuilder from the connection's base URI, the fixed path, the caller's request
 * parameters and the email query value. It then delegates sending, timeout use and callback
 * completion to doRequest from SlackRestOperation. A sample data provider and an output metadata
 * resolver describe the result at design time, and nothing is shared between calls except the
 * static query format.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetUserslookupByEmailOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.FindUserByEmailSampleDataProvider;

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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Find a user with a specified email address.
 */
public class GetUserslookupByEmailOperation extends SlackRestOperation {

  /**
   * MULTIMAP layout for query parameters, used by the one builder this class creates per call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Find User by Email")
  @Summary("Find a user with a specified email address.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetUserslookupByEmailOutputMetadataResolver.class)
  @SampleData(FindUserByEmailSampleDataProvider.class)
  public void getUserslookupByEmail(@Config RestConfiguration config, @Connection RestConnection connection,
                                    @Optional @DisplayName("email") @Summary("Email address that belongs to a user in the workspace") String email,
                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                    StreamingHelper streamingHelper,
                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative endpoint path, combined with the connection's base URI in the builder constructor.
    String requestPath = "/users.lookupByEmail";
    // The accept header requests JSON, in line with the declared application/json media type. The
    // email value is added as a query parameter named email, exactly as given.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json").addQueryParam("email", email);
    // The overrides group supplies the per-call timeout in milliseconds. doRequest sends the
    // request and hands the body stream and response attributes to the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
