/*
 * Sends a GET to the groups picker path and hands the JSON reply to the caller through a
 * completion callback. The single method builds a RestRequestBuilder from the connection's base
 * URI, the fixed path and the caller's request parameters. It then adds an accept header and one
 * query parameter per search option, and passes the builder to the inherited doRequest with the
 * response timeout taken from the overrides group. Apart from the constant query format, no state
 * outlives a call.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3GroupsPickerOutputMetadataResolver;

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
 * Find Groups
 * <p>
 * Returns a list of groups whose names contain a query string.
 */
public class GetRestApi3GroupsPickerOperation extends BaseRestOperation {

  /**
   * Query format set on every builder this class creates; the list parameter exclude is passed to
   * the builder while it is in this MULTIMAP mode.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find Groups")
  @Summary("Returns a list of groups whose names contain a query string.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3GroupsPickerOutputMetadataResolver.class)
  public void getRestApi3GroupsPicker(
                                      @Config RestConfiguration config,
                                      @Connection RestConnection connection,

                                      @Optional @DisplayName("Account Id") @Summary("This parameter is deprecated, setting it does not affect the results.") String accountId,

                                      @Optional @DisplayName("query") @Summary("The string to find in group names.") String query,

                                      @Optional @NullSafe @DisplayName("exclude") @Summary("A group to exclude from the result. To exclude multiple groups, provide an ampersand-separated list.") List<String> excludes,

                                      @Optional @DisplayName("Max Results") @Summary("The maximum number of groups to return.") Integer maxResults,

                                      @Optional @DisplayName("User Name") @Summary("This parameter is no longer available and will be removed from the documentation soon.") String userName,

                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                      StreamingHelper streamingHelper,

                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so unlike the issue operations it needs no substitution step
    // before it goes to the builder.
    String requestPath = "/rest/api/3/groups/picker";

    // maxResults is converted only when it is set: 20 becomes "20", while null stays null. Calling
    // String.valueOf on a null Integer would produce the text "null" instead. The exclude stream
    // drops null entries before the list is passed on, so ["a", null, "b"] reaches addQueryParams
    // as ["a", "b"], and an omitted list arrives as an empty one.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("accountId", accountId)
                                                            .addQueryParam("query", query)
                                                            .addQueryParams("exclude", excludes.stream()
                                                                .filter(Objects::nonNull)
                                                                .collect(Collectors.toList()))
                                                            .addQueryParam("maxResults",
                                                                           maxResults != null ? String.valueOf(maxResults)
                                                                               : null)
                                                            .addQueryParam("userName", userName);

    // The timeout is read from the overrides group in milliseconds. The streaming helper and
    // callback are passed through unchanged, so doRequest can deliver the body as an InputStream
    // with HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
