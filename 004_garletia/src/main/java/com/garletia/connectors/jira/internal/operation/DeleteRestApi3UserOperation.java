package com.garletia.connectors.jira.internal.operation;

import static com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat.MULTIMAP;
import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;
import static org.mule.runtime.http.api.HttpConstants.Method.DELETE;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Mule operation that deletes a user by sending DELETE to the user path. The user is chosen
 * through query parameters only, so the request has no body.
 */
public class DeleteRestApi3UserOperation extends BaseRestOperation {

  /**
   * Uses MULTIMAP, the same query format as the other operations here, so parameter encoding stays
   * consistent across all of them.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes a user.
   *
   * @param config to obtain the source of the request
   * @param connection to perform the request
   * @param accountId The account ID of the user, which uniquely identifies the user across all Atlassian products.
   * @param key This parameter is no longer available and will be removed from the documentation soon.
   * @param username This parameter is no longer available and will be removed from the documentation soon.
   * @param parameters Parameter group for the request parameters of the operation.
   * @param overrides Parameter group for Http request configuration overrides per operation.
   * @param callback The callback of the operation to be used for asynchronous processing.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Remove User")
  @Summary("Deletes a user.")
  @MediaType(value = TEXT_PLAIN)
  public void deleteRestApi3User(@Config RestConfiguration config, @Connection RestConnection connection,

                                 @DisplayName("Account Id")
                                 @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.")
                                 String accountId,

                                 @Optional
                                 @DisplayName("username")
                                 @Summary("This parameter is no longer available and will be removed from the documentation soon.")
                                 String username,

                                 @Optional
                                 @DisplayName("key")
                                 @Summary("This parameter is no longer available and will be removed from the documentation soon.")
                                 String key,

                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,


                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,


                                 StreamingHelper streamingHelper,
                                 CompletionCallback<String, HttpResponseAttributes> callback) {

    // The path is a constant with no segments to substitute. Nothing about the user's identity
    // goes into the path itself.
    final String requestPath = "/rest/api/3/user";

    // accountId is the only parameter here not marked @Optional, so Mule requires it. username and
    // key may still be null when they reach addQueryParam.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addQueryParam("accountId", accountId)
      .addQueryParam("username", username)
      .addQueryParam("key", key);

    // Completion is reported through the callback rather than returned. The timeout comes from
    // overrides, so each flow can set its own.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
