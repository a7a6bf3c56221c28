/*
 * Builds and sends a GET request that fetches one issue link type by its ID. The operation method
 * puts the ID into the issueLinkType path template, adds an accept header to a RestRequestBuilder,
 * and hands it to the inherited doRequest. The result is not returned from the method; the
 * response stream and its HTTP attributes arrive through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueLinkTypeByIssueLinkTypeIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

public class GetRestApi3IssueLinkTypeByIssueLinkTypeIdOperation extends BaseRestOperation {

  /**
   * Compiled once for the class. The leading brace is escaped because Java regex treats a bare "{"
   * as the start of a repetition count.
   */
  private static final Pattern ISSUE_LINK_TYPE_ID_PATTERN = Pattern.compile("\\{issueLinkTypeId}");
  /**
   * Format applied to the builder, although this operation adds no query parameters itself; any
   * query values come from the caller's request parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Besides the configuration, connection and callback plumbing, the link type ID and the two
   * parameter groups are the operation's only inputs.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue Link Type")
  @Summary("Returns an issue link type.\n\nTo use this operation, the site must have [issue linking](https://confluence.atlassian.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssueLinkTypeByIssueLinkTypeIdOutputMetadataResolver.class)
  public void getRestApi3IssueLinkTypeByIssueLinkTypeId(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @Summary("The ID of the issue link type.")
                                                        @DisplayName("Issue Link Type Id") String issueLinkTypeId,
                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issueLinkType/{issueLinkTypeId}";
    // The template has one placeholder, so issueLinkTypeId "10000" gives
    // /rest/api/3/issueLinkType/10000. The ID must be non-null, or Matcher.replaceAll throws a
    // NullPointerException before the builder is created.
    requestPath = ISSUE_LINK_TYPE_ID_PATTERN.matcher(requestPath).replaceAll(issueLinkTypeId);
    // Only the accept header is added here; the constructor also receives the caller's
    // NonEntityRequestParameters along with the base URI, path and GET method.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");
    // Delegates execution to the inherited doRequest, passing the timeout read from the Connector
    // Overrides group, and leaves completion of the callback to it.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
