/*
 * Stores a custom JSON value under a named property of an issue with a PUT request. The path is
 * built from a template that holds both the issue ID or key and the property key. The method fills
 * the issue placeholder as given and fills the property placeholder with an encoded key. It then
 * builds a request with JSON headers and the caller's body stream, and hands it to the inherited
 * doRequest, which completes the callback. The body has no type resolver, so tooling is not told
 * its shape.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * (Set Issue Property) Sets the value of an issue's property. Use this resource to store custom data against an issue.
 *
 */
public class UpdateRestApi3IssuePropertiesByIssueIdOrKeyPropertyKeyOperation extends BaseRestOperation {

  /**
   * Matches the issue placeholder. The brace is escaped because a bare "{" starts a regex
   * quantifier.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Matches the property-key placeholder. It is applied after the issue substitution has already
   * run.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
  /**
   * This format is set on each builder. The method adds no query parameters of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The property value is passed as an untyped stream, so any JSON the flow supplies is forwarded
   * unchanged. The operation declares no output resolver. The result arrives through the callback,
   * which also makes the operation non-blocking.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Issue Property")
  @Summary("Sets the value of an issue's property. Use this resource to store custom data against an issue.")
  @MediaType("application/json")
  public void updateRestApi3IssuePropertiesByIssueIdOrKeyPropertyKey(@Config RestConfiguration config,
                                                                     @Connection RestConnection connection,
                                                                     @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
                                                                     @DisplayName("Property Key") @Summary("The key of the issue property. The maximum length is 255 characters.") String propertyKey,
                                                                     @Content(
                                                                         primary = true) @DisplayName("Body") TypedValue<InputStream> content,
                                                                     @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                     StreamingHelper streamingHelper,
                                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The two placeholders are filled in sequence by separate patterns. Each placeholder's text
    // must match its pattern, or the braces remain in the request path.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/properties/{propertyKey}";

    // Unlike the property key, the issue value is substituted without encoding. Matcher.replaceAll
    // interprets '$' and '\' in it, so those characters are not copied as typed.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // The property key is percent-encoded as a single path segment. For example, "PROJ-7" and
    // "color" give "/rest/api/3/issue/PROJ-7/properties/color".
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // This is a PUT with JSON content-type and accept headers. The body stream is attached with
    // the streaming type from the overrides, so buffering is chosen per call.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(content, overrides.getStreamingType());

    // The inherited doRequest sends the request with the override timeout in milliseconds, then
    // completes the callback with the response stream or an error.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
