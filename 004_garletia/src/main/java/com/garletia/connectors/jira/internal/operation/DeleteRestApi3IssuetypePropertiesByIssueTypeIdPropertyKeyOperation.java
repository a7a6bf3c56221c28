/*
 * Sends an HTTP DELETE that removes one property from an issue type through the Jira REST API v3.
 * The issue type ID and the property key are each encoded and put into the path template in turn.
 * The finished path, the connection's base URI and the caller's request parameters then build a
 * RestRequestBuilder that adds no query parameters of its own. The inherited doVoidRequest sends
 * the request with the override timeout and passes the outcome to the Mule completion callback.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Delete Issue Type Property
 */
public class DeleteRestApi3IssuetypePropertiesByIssueTypeIdPropertyKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal {issueTypeId} placeholder. It is compiled once, and a new Matcher is made
   * on each call.
   */
  private static final Pattern ISSUE_TYPE_ID_PATTERN = Pattern.compile("\\{issueTypeId}");

  /**
   * Matches the literal {propertyKey}; that text does not occur inside {issueTypeId}.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

  /**
   * Format set on the builder; no query parameters are added by this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Deletes the issue type property.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Delete Issue Type Property")
  @Summary("Deletes the [issue type property](https://developer.atlassian.")
  @MediaType("text/plain")
  public void deleteRestApi3IssuetypePropertiesByIssueTypeIdPropertyKey(@Config RestConfiguration config,
                                                                        @Connection RestConnection connection,
                                                                        @DisplayName("Issue Type Id") @Summary("The ID of the issue type.") final String issueTypeId,
                                                                        @DisplayName("Property Key") @Summary("The key of the property.") final String propertyKey,
                                                                        @ParameterGroup(
                                                                            name = "Request Parameters") final NonEntityRequestParameters parameters,
                                                                        @ParameterGroup(
                                                                            name = "Connector Overrides") final ConfigurationOverrides overrides,
                                                                        StreamingHelper streamingHelper,
                                                                        final CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issuetype/{issueTypeId}/properties/{propertyKey}";

    // The issue type ID is replaced first. Both values are percent-encoded as single path segments,
    // so neither can change the path.
    requestPath = ISSUE_TYPE_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(issueTypeId));
    // After this second step the template
    // /rest/api/3/issuetype/{issueTypeId}/properties/{propertyKey} has no placeholder left.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // The base URI comes from the connection, and the request parameters group goes straight to
    // the builder constructor.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout in milliseconds comes from the overrides group. The void method returns nothing,
    // so the callback carries the response or error back to the flow.
    doVoidRequest(connection, builder, overrides
        .getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
