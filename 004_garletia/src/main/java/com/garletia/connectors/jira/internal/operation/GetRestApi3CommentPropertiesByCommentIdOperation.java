/*
 * Returns the property keys of one comment by sending GET to
 * /rest/api/3/comment/{commentId}/properties, with the caller's comment ID written into the path.
 * The operation method fills the placeholder, builds a request that accepts JSON and adds no query
 * parameters, and passes it with the per-call timeout to the inherited doRequest. The response
 * body and attributes reach the flow through the completion callback as a stream. Only constants
 * are stored at class level.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3CommentPropertiesByCommentIdOutputMetadataResolver;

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

public class GetRestApi3CommentPropertiesByCommentIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder {commentId}; the backslash keeps the opening brace from being
   * read as a regex quantifier. Only the pattern text is used, as the regex argument of
   * replaceAll.
   */
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Comment Property Keys")
  @Summary("Returns the keys of all the properties of a comment.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3CommentPropertiesByCommentIdOutputMetadataResolver.class)
  public void getRestApi3CommentPropertiesByCommentId(@Config RestConfiguration config,
                              @Connection RestConnection connection,
                              @DisplayName("Comment Id")
                                             @Summary("The ID of the comment.")
                                                     String commentId
                                 ,
                              @ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters,
                              @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/comment/{commentId}/properties";
    // The template holds one {commentId}, so the result is the template with that placeholder
    // replaced by commentId. For example, 10010 gives /rest/api/3/comment/10010/properties.
    requestPath = requestPath.replaceAll(COMMENT_ID_PATTERN.pattern(), commentId);
    // The builder receives the base URI and the substituted path separately, and it also receives
    // the Request Parameters group that may carry extra headers or query values.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // The response timeout is read from overrides in milliseconds. Nothing is returned; doRequest
    // reports the outcome through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
