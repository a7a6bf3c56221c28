/*
 * Sends an HTTP DELETE that removes one property from a worklog on an issue through the Jira REST
 * API v3. Three placeholders in the path template are filled one after another: issue, then
 * worklog, then property key. The finished path, the connection's base URI and the caller's
 * request parameters build a RestRequestBuilder that adds no query parameters of its own. The
 * inherited doVoidRequest then sends it with the override timeout and reports the outcome through
 * the Mule completion callback.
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
 * Delete Worklog Property
 */
public class DeleteRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKeyOperation extends BaseRestOperation {

  /**
   * Each of the three patterns matches one literal placeholder. They are compiled once and shared
   * across calls, with a fresh Matcher made on every call.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

  /**
   * Matches only the literal {worklogId}; that text does not occur inside either of the other two
   * placeholders.
   */
  private static final Pattern WORKLOG_ID_PATTERN = Pattern.compile("\\{worklogId}");

  /**
   * The text {propertyKey} appears in neither earlier placeholder, so the first two steps leave it
   * intact for the last one.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

  /**
   * Format set on the builder; this operation contributes no query parameters itself.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Deletes a worklog property.
   *
   * <p>This operation can be accessed anonymously.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Delete Worklog Property")
  @Summary("Deletes a worklog property.\n" + 
           "\n" + 
           "This operation can be accessed anonymously.")
  @MediaType("text/plain")
  public void deleteRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKey(@Config RestConfiguration config,
                                                                                     @Connection RestConnection connection,
                                                                                     @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") final String issueIdOrKey,
                                                                                     @DisplayName("Worklog Id") @Summary("The ID of the worklog.") final String worklogId,
                                                                                     @DisplayName("Property Key") @Summary("The key of the property.") final String propertyKey,
                                                                                     @ParameterGroup(
                                                                                         name = "Request Parameters") final NonEntityRequestParameters parameters,
                                                                                     @ParameterGroup(
                                                                                         name = "Connector Overrides") final ConfigurationOverrides overrides,
                                                                                     StreamingHelper streamingHelper,
                                                                                     final CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/worklog/{worklogId}/properties/{propertyKey}";

    // Each replacement works on the result of the previous one. A value that contains a later
    // placeholder's text, such as {propertyKey}, is replaced again by that later step. The issue
    // and worklog values are not URL-encoded, and '$' and '\' in them are interpreted by
    // replaceAll; the property key is percent-encoded as a single path segment.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // With issue ABC-1 and worklog 10010 the path reads
    // /rest/api/3/issue/ABC-1/worklog/10010/properties/{propertyKey} after this step.
    requestPath = WORKLOG_ID_PATTERN.matcher(requestPath).replaceAll(worklogId);
    // Final step: the encoded key takes the place of the last placeholder, so no placeholder from
    // the template is left in the path.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // The base URI comes from the connection, and the request parameters group goes straight to
    // the builder constructor.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout in milliseconds comes from the overrides group. Nothing is returned; the
    // callback receives the response or the error.
    doVoidRequest(connection, builder, overrides
        .getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
