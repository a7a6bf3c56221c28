/*
 * Exposes a Mule connector operation that reads one property of a Jira issue with a GET to
 * /rest/api/3/issue/{issueIdOrKey}/properties/{propertyKey}. The method fills the two path
 * placeholders in turn with precompiled patterns. The property key is run through
 * TransformUtils.encodePathSegment before substitution, while the issue id or key is inserted as
 * given. The finished path is then built into a JSON request and passed to the inherited
 * doRequest, which reports the streamed body and HTTP attributes through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuePropertiesByIssueIdOrKeyPropertyKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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

/**
 * Operation class for the Get issue property  operation.
 *
 */
public class GetRestApi3IssuePropertiesByIssueIdOrKeyPropertyKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal {issueIdOrKey} placeholder; the opening brace is escaped so the regex
   * engine does not read it as a repetition.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Matches the literal {propertyKey} placeholder. Each pattern matches only its own placeholder
   * text, so the two substitutions act on separate parts of the template.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
  /**
   * Query parameter format given to the builder, fixed for every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue Property")
  @Summary("Returns the key and value of an issue's property.\n" + 
  		"\n" + 
  		"This operation can be accessed anonymously.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssuePropertiesByIssueIdOrKeyPropertyKeyOutputMetadataResolver.class)
  public void getRestApi3IssuePropertiesByIssueIdOrKeyPropertyKey(@Config RestConfiguration config,
             @Connection RestConnection connection,
             @DisplayName("Issue Id Or Key") @Summary("The key or ID of the issue.") String issueIdOrKey,
             @DisplayName("Property Key") @Summary("The key of the property.") String propertyKey,
             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
             StreamingHelper streamingHelper,
             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template has one of each placeholder, so each replaceAll below makes a single
    // substitution.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/properties/{propertyKey}";
    // For example, issue PROJ-12 turns the template into
    // /rest/api/3/issue/PROJ-12/properties/{propertyKey}. Because it is used as a Matcher
    // replacement string, a backslash or dollar sign in the value is treated as an escape or group
    // reference.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // Only the property key is passed through encodePathSegment before it is substituted. The
    // encoded result is still used as a replacement string, so any backslash or dollar sign it
    // contains is read as a Matcher escape or group reference.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));
    // The fully substituted path and the caller's request parameters go into the builder, and the
    // accept header requests JSON.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // The timeout is read from the per-call overrides in milliseconds; completion and failure are
    // delivered through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
