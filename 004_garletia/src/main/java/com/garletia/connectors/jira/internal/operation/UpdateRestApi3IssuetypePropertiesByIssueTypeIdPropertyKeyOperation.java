/*
 * Sends a PUT that creates or sets one property of an issue type, passing the caller's JSON body
 * through as a stream. The operation method fills the two path placeholders from its arguments and
 * builds the request on the connection's base URI with JSON headers. It then hands the request to
 * the inherited doRequest together with the override timeout. Nothing is returned; the response
 * reaches the flow through the completion callback. The only shared state is the static patterns
 * and query format, which every call reuses.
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

public class UpdateRestApi3IssuetypePropertiesByIssueTypeIdPropertyKeyOperation extends BaseRestOperation {

  /**
   * Compiled once per class. Each call makes its own Matcher from it, because Pattern can be
   * shared between threads but Matcher cannot. The opening brace is escaped so the regex reads it
   * literally.
   */
  private static final Pattern ISSUE_TYPE_ID_PATTERN = Pattern.compile("\\{issueTypeId}");
  /**
   * Same form as the pattern above. It is applied after the ID is already in the path.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
  /**
   * Every request this operation builds is given this format, so query values from the Request
   * Parameters group use the MULTIMAP layout that RestRequestBuilder defines.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Issue Type Property")
  @Summary("Creates or updates the value of the [issue type property](https://developer.atlassian.")
  @MediaType(value = "application/json")
  public void updateRestApi3IssuetypePropertiesByIssueTypeIdPropertyKey(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue Type Id") @Summary("The ID of the issue type.") String issueTypeId,
      @DisplayName("Property Key") @Summary("The key of the issue type property. The maximum length is 255 characters.") String propertyKey,
      @Content(primary = true) @DisplayName("Body") TypedValue<InputStream> content,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // With ID 10000 and key "color", this template ends as
    // "/rest/api/3/issuetype/10000/properties/color".
    String requestPath = "/rest/api/3/issuetype/{issueTypeId}/properties/{propertyKey}";

    // Each value is encoded as a single path segment, safe for replaceAll. A null
    // issueTypeId throws here, before any request is built.
    requestPath = ISSUE_TYPE_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(issueTypeId));
    // The key is encoded, so a "/" in it stays within one segment. For example, key "a/b" gives
    // ".../properties/a%2Fb".
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // Built only after both placeholders are filled, because the constructor takes the finished
    // path. The streaming type from the overrides goes to setBody along with the body.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(content, overrides.getStreamingType());

    // The timeout comes from the override group in milliseconds. Success or failure is reported
    // through callback, not through a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
        callback);
  }
}
