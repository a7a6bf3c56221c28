package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserBulkMigrationOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns the account IDs for the users specified in the `key` or `username` parameters.
 */
public class GetRestApi3UserBulkMigrationOperation extends BaseRestOperation {

  /**
   * MULTIMAP is the query format for this operation's list parameters, which are sent as repeated
   * keys.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the account IDs for the users specified in the `key` or `username` parameters.
   * 
   * @param config the connection configuration
   * @param connection the connection
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param usernames Username of a user. To specify multiple users, pass multiple copies of this parameter.
   * @param keys Key of a user. To specify multiple users, pass multiple copies of this parameter. For example,
   *        `key=fred&key=barney`.
   * @param parameters The ParameterGroup object to specify common parameters for requests.
   * @param overrides The ParameterGroup object to specify overrides for Connector Configuration
   * @param streamingHelper The HelperObject requires for supporting Streaming responses
   * @param callback The CompletionCallback for the operation.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Bulk Get Users Migration")
  @Summary("Returns the account IDs for the users specified in the `key` or `username` parameters.")
  @MediaType(value = "application/json", strict = true)
  @OutputResolver(output = GetRestApi3UserBulkMigrationOutputMetadataResolver.class)
  public void getRestApi3UserBulkMigration(@Config RestConfiguration config, @Connection RestConnection connection,
                                           @Optional(
                                               defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                           @Optional(
                                               defaultValue = "10") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                           @Optional @NullSafe @DisplayName("username") @Summary("Username of a user. To specify multiple users, pass multiple copies of this parameter.") List<String> usernames,
                                           @Optional @NullSafe @DisplayName("key") @Summary("Key of a user. To specify multiple users, pass multiple copies of this parameter. For example, `key=fred&key=barney`.") List<String> keys,
                                           @ParameterGroup(
                                               name = "Request Parameters") NonEntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Fixed path, and every input goes into the query string.
    String requestPath = "/rest/api/3/user/bulk/migration";
    // usernames and keys are @NullSafe, so an omitted list comes in empty instead of null, and
    // stream() cannot throw a NullPointerException. Null entries are dropped before each value is
    // added as its own repeated key, for example key=fred&key=barney. The default maxResults here
    // is 10, not the 50 used by the assignable-user operations.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt)
                                                                : null)
                                                            .addQueryParam("maxResults", maxResults != null ? String
                                                                .valueOf(maxResults) : null)
                                                            .addQueryParams("username", usernames.stream()
                                                                .filter(Objects::nonNull)
                                                                .collect(Collectors.toList()))
                                                            .addQueryParams("key", keys.stream().filter(Objects::nonNull)
                                                                .collect(Collectors.toList()));
    // The response timeout comes from the overrides, and the response is passed to callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
