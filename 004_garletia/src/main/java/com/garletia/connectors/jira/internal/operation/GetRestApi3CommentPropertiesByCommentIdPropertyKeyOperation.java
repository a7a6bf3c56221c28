/*
 * Reads the value of one named property of a comment by sending GET to
 * /rest/api/3/comment/{commentId}/properties/{propertyKey}. Two placeholders are filled in turn:
 * the comment ID first, then the property key, which is escaped for replacement. The request
 * accepts JSON and adds no query parameters of its own. The inherited doRequest runs it with the
 * per-call timeout and streams the body and attributes to the completion callback. The class holds
 * only constants.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3CommentPropertiesByCommentIdPropertyKeyOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Matcher;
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

public class GetRestApi3CommentPropertiesByCommentIdPropertyKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal text {commentId} in the path template; the escaped brace keeps the regex
   * from reading it as a repetition count.
   */
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");

  /**
   * Matches the literal text {propertyKey}. Each placeholder has its own pattern, so each
   * replacement touches only its own segment.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Both commentId and propertyKey are required Strings. Together they pick a single property,
   * whereas the keys-only operation takes just the comment ID.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Comment Property")
  @Summary("Returns the value of a comment property.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3CommentPropertiesByCommentIdPropertyKeyOutputMetadataResolver.class)
  public void getRestApi3CommentPropertiesByCommentIdPropertyKey(@Config RestConfiguration config,
                              @Connection RestConnection connection,
                              @DisplayName("Comment Id")
                                             @Summary("The ID of the comment.")
                                                     String commentId
                                 ,
                              @DisplayName("Property Key")
                                             @Summary("The key of the property.")
                                                     String propertyKey
                                 ,
                              @ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters,
                              @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/comment/{commentId}/properties/{propertyKey}";
    // commentId is placed first and propertyKey second. For example, commentId 10010 and
    // propertyKey a$b produce /rest/api/3/comment/10010/properties/a$b, because quoteReplacement
    // turns the dollar sign into an escaped literal before replaceAll reads it.
    requestPath = requestPath.replaceAll(COMMENT_ID_PATTERN.pattern(), commentId);
    // Property keys are free text; '$' and '\' must be taken literally
    requestPath = requestPath.replaceAll(PROPERTY_KEY_PATTERN.pattern(), Matcher.quoteReplacement(propertyKey));
    // The builder takes the path only after both substitutions are done; building it earlier would
    // send a request with a placeholder still in it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // The per-call timeout is taken from Connector Overrides in milliseconds. The result and any
    // error reach the flow through callback, not through a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
