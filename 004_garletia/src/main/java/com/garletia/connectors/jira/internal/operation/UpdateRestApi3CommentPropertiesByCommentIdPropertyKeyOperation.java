/*
 * Exposes one connector operation that creates or overwrites a named property on a comment by
 * sending an HTTP PUT with a JSON body. Two caller values fill the path template: commentId goes
 * in as given, while propertyKey first passes through TransformUtils.encodePathSegment. The
 * finished path is combined with the connection's base URI, the request parameters, the JSON
 * headers and the body in a RestRequestBuilder, and the inherited doRequest executes it. The
 * outcome reaches the flow only through the completion callback, since the method returns nothing.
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
 * Only static constants live here; each call builds its own path and builder from its parameters.
 */
public class UpdateRestApi3CommentPropertiesByCommentIdPropertyKeyOperation extends BaseRestOperation {

  // pre-compile frequently used regex patterns
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId\\}");
  /**
   * Matches the literal {propertyKey} token, braces included, so it can only hit the second
   * placeholder of the template.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey\\}");

  /**
   * MULTIMAP format applied by every builder of this class to the query parameters supplied in
   * parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Creates or updates the value of a property for a comment. Use this resource to store custom data against a comment.
   * 
   * @param config             the configuration
   * @param connection         the connection
   * @param commentId          The ID of the comment.
   * @param propertyKey        The key of the property. The maximum length is 255 characters.
   * @param content            Body
   * @param parameters         Request Parameters
   * @param overrides          Operation-level configuration overrides
   * @param streamingHelper    Streaming helper used to deal with streamable request and response entities
   * @param callback           Callback to handle the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Comment Property")
  @Summary("Creates or updates the value of a property for a comment. Use this resource to store custom data against a comment.")
  @MediaType("application/json")
  public void updateRestApi3CommentPropertiesByCommentIdPropertyKey(@Config RestConfiguration config,
                                                                     @Connection RestConnection connection,
                                                                    @DisplayName("Comment Id") @Summary("The ID of the comment.") String commentId,
                                                                    @DisplayName("Property Key") @Summary("The key of the property. The maximum length is 255 characters.") String propertyKey,
                                                                     @Content(primary = true) @DisplayName("Body") TypedValue<InputStream> content,
                                                                     @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                     StreamingHelper streamingHelper,
                                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // Two placeholders must both be replaced before the builder sees the path, or the literal
    // braces would be sent.
    String path = "/rest/api/3/comment/{commentId}/properties/{propertyKey}";
    // commentId is inserted unencoded; for example 10010 turns the template into
    // /rest/api/3/comment/10010/properties/{propertyKey}, leaving the key token for the next step.
    path = COMMENT_ID_PATTERN.matcher(path).replaceAll(commentId);
    // Unlike commentId, the key goes through TransformUtils.encodePathSegment before substitution,
    // and replaceAll then puts that result into the path.
    path = PROPERTY_KEY_PATTERN.matcher(path).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // PUT request against the base URI plus the filled path, carrying the caller's request
    // parameters, JSON content-type and accept headers, and the body stream in the streaming mode
    // chosen by overrides.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(),
      path, HttpConstants.Method.PUT,
      parameters
    )
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(content, overrides.getStreamingType());

    // Executes the request using the response timeout from overrides in milliseconds; the response
    // stream and attributes are delivered through callback, with streamingHelper used for streamed
    // entities.
    doRequest(
      config,
      connection,
      builder,
      overrides.getResponseTimeoutAsMillis(),
      streamingHelper,
      callback
    );
  }
}
