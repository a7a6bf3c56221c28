/*
 * Deletes a single comment property with an HTTP DELETE to
 * /rest/api/3/comment/{commentId}/properties/{propertyKey}. The method first fills both
 * placeholders of the path template, then builds a bodiless request from the connection's base
 * URI, that path and the non-entity request parameters. It passes the builder to the inherited
 * doVoidRequest with the override timeout, and the result reaches the flow through the completion
 * callback.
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
 * REST operation Delete Comment Property
 */
public class DeleteRestApi3CommentPropertiesByCommentIdPropertyKeyOperation extends BaseRestOperation {

  private static final String URI_TEMPLATE =
      "/rest/api/3/comment/{commentId}/properties/{propertyKey}";
  /**
   * Both placeholder patterns escape '{' so they match the literal tokens in the template rather
   * than acting as regex quantifiers.
   */
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Comment Property")
  @Summary("Deletes a comment property.")
  @MediaType("text/plain")
  public void deleteRestApi3CommentPropertiesByCommentIdPropertyKey(@Config RestConfiguration config,
                                                                    @Connection RestConnection connection,
                                                                    @DisplayName("Comment Id") @Summary("The ID of the comment.") String commentId,
                                                                    @DisplayName("Property Key") @Summary("The key of the property.") String propertyKey,
                                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                    StreamingHelper streamingHelper,
                                                                    CompletionCallback<String, HttpResponseAttributes> callback) {
    String path = URI_TEMPLATE;
    // The comment ID is substituted first and goes in as given, used as a Matcher replacement
    // string, so '$' or '\' in it are interpreted rather than copied, and a null value throws
    // NullPointerException. If the ID text itself contained {propertyKey}, the next step would
    // replace that too.
    path = COMMENT_ID_PATTERN.matcher(path).replaceAll(commentId);
    // Only the property key passes through TransformUtils.encodePathSegment before substitution.
    // Example: commentId 10010 and key my.key give /rest/api/3/comment/10010/properties/ followed
    // by whatever encodePathSegment returns for my.key.
    path = PROPERTY_KEY_PATTERN.matcher(path).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // DELETE with no body or added header; the MULTIMAP format governs how any query parameters
    // from the parameter group are written.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout is taken from the overrides in milliseconds; success or error is
    // delivered through callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(),
                  streamingHelper, callback);
  }
}
