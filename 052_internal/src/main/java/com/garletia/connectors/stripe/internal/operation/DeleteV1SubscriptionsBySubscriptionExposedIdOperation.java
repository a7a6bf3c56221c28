/*
 * Sends one DELETE to /v1/subscriptions/{id}, with the id taken from the caller and placed into
 * the path template first. The id is passed through encodePathSegment of
 * GetV1SubscriptionsBySubscriptionExposedIdOperation before substitution, so this class depends on
 * that static helper. A body is attached only when the caller gives one; otherwise the request has
 * headers and parameters only. As in the other operations, the response reaches the flow through
 * the completion callback, and the overrides supply the streaming type and the timeout.
 */
package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.DeleteV1SubscriptionsBySubscriptionExposedIdInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.DeleteV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Cancels a customer\u2019s subscription immediately.
 */
public class DeleteV1SubscriptionsBySubscriptionExposedIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{subscription_exposed_id}" placeholder in the path template.
   */
  private static final Pattern SUBSCRIPTION_EXPOSED_ID_PATTERN = Pattern.compile("\\{subscription_exposed_id}");

  /**
   * Query parameter layout given to the builder; the same for every call of this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Cancel Subscription
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Cancel Subscription")
  @Summary("Cancels a customer\u2019s subscription immediately.")
  @MediaType("application/json")
  @OutputResolver(output = DeleteV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver.class)
  public void deleteV1SubscriptionsBySubscriptionExposedId(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Subscription exposed id") String subscriptionExposedId,
      @Content(primary = true) @Optional @TypeResolver(DeleteV1SubscriptionsBySubscriptionExposedIdInputMetadataResolver.class) TypedValue<InputStream> deleteV1SubscriptionsBySubscriptionExposedIdContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template holding the placeholder that SUBSCRIPTION_EXPOSED_ID_PATTERN matches; it must stay
    // in step with that pattern, or no replacement happens and the braces are sent literally.
    String requestPath = "/v1/subscriptions/{subscription_exposed_id}";
    // The id is first run through encodePathSegment. Matcher.quoteReplacement then makes any '$'
    // or '\' in the result literal, because replaceAll would otherwise read them as group
    // references or escapes. For example, an id of "sub_1" turns the path into
    // /v1/subscriptions/sub_1.
    requestPath = SUBSCRIPTION_EXPOSED_ID_PATTERN.matcher(requestPath).replaceAll(
        Matcher.quoteReplacement(GetV1SubscriptionsBySubscriptionExposedIdOperation.encodePathSegment(subscriptionExposedId)));
    // The content-type header is added even when no body follows, because the builder chain sets
    // the headers before the optional body is checked.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json");
    // The body is optional here: a cancellation with no options sends none.
    if (deleteV1SubscriptionsBySubscriptionExposedIdContent != null) {
      // The overrides' streaming type controls how the optional body stream is handled; it is read
      // only when a body exists.
      builder.setBody(deleteV1SubscriptionsBySubscriptionExposedIdContent, overrides.getStreamingType());
    }
    // doRequest from BaseRestOperation sends the DELETE with the overrides' timeout in
    // milliseconds and passes the response to callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
