/*
 * Sends an HTTP DELETE that removes one issue type through the Jira REST API v3, optionally naming
 * a replacement issue type. The ID is put into the path template. A RestRequestBuilder is built
 * from the connection's base URI, that path and the caller's request parameters, with the
 * replacement ID attached as a query parameter. The inherited doVoidRequest sends it with the
 * override timeout and delivers the outcome through the Mule completion callback.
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

import java.util.regex.Pattern;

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
import org.mule.runtime.http.api.HttpConstants;

/**
 * Delete Issue Type
 */
public class DeleteRestApi3IssuetypeByIdOperation extends BaseRestOperation {

  /**
   * Matches only the literal text {id}; compiled once and shared by every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Format set on the builder before the optional query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Deletes the issue type.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Delete Issue Type")
  @Summary("Deletes the issue type.")
  @MediaType("text/plain")
  public void deleteRestApi3IssuetypeById(@Config RestConfiguration config, @Connection RestConnection connection,
                                          @DisplayName("id") @Summary("The ID of the issue type.") final String id,
                                          @Optional @DisplayName("Alternative Issue Type Id") @Summary("The ID of the replacement issue type.") final String alternativeIssueTypeId,
                                          @ParameterGroup(
                                              name = "Request Parameters") final NonEntityRequestParameters parameters,
                                          @ParameterGroup(
                                              name = "Connector Overrides") final ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          final CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issuetype/{id}";

    // For issue type 10004 the path becomes /rest/api/3/issuetype/10004; the template has just
    // this one placeholder.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // alternativeIssueTypeId is optional, so it is null when the caller omits it, and it is handed
    // to addQueryParam unchanged.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("alternativeIssueTypeId", alternativeIssueTypeId);

    // The timeout in milliseconds comes from the overrides group; the void method reports only
    // through the callback.
    doVoidRequest(connection, builder, overrides
        .getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
