/*
 * Updates one subscription by POSTing the caller's content to a path that carries the subscription
 * id. The id is encoded by a static helper of GetV1SubscriptionsBySubscriptionExposedIdOperation,
 * quoted for use as a regex replacement and placed into the path. A form-urlencoded request is
 * then built and passed to the inherited doRequest, and the outcome arrives through the completion
 * callback. This class therefore depends on that other operation's encodePathSegment, so any
 * change to that helper also changes the paths sent here.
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
import com.garletia.connectors.stripe.internal.metadata.CreateV1SubscriptionsBySubscriptionExposedIdInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver;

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
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Updates an existing subscription on a customer to match the specified parameters.
 */
public class CreateV1SubscriptionsBySubscriptionExposedIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{subscription_exposed_id}" with escaped braces. The Pattern is shared
   * across calls, with a fresh Matcher per call since a Matcher keeps state.
   */
  private static final Pattern SUBSCRIPTION_EXPOSED_ID_PATTERN = Pattern.compile("\\{subscription_exposed_id}");

  /**
   * Query parameter layout for the builder, MULTIMAP as in the other operations here.
   */
  private static final RestRequestBuilder.QueryParamFormat
    QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update Subscription
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Subscription")
  @Summary("Updates an existing subscription on a customer to match the specified parameters.")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver.class)
  public void createV1SubscriptionsBySubscriptionExposedId(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Subscription exposed id") String subscriptionExposedId,
                                                           @Content(primary = true) @TypeResolver(CreateV1SubscriptionsBySubscriptionExposedIdInputMetadataResolver.class) TypedValue<InputStream> createV1SubscriptionsBySubscriptionExposedIdContent,
                                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This template's one placeholder is replaced in the next statement. quoteReplacement there
    // makes any dollar sign or backslash produced by the encoding count as literal text rather
    // than a group reference or escape, so the encoded id appears in the path as encoded.
    String requestPath = "/v1/subscriptions/{subscription_exposed_id}";

    // Fills in the subscription id, encoded as one path segment, so "sub_42" gives
    // "/v1/subscriptions/sub_42". A null id throws NullPointerException before the request is built.
    requestPath = SUBSCRIPTION_EXPOSED_ID_PATTERN.matcher(requestPath).replaceAll(
        Matcher.quoteReplacement(GetV1SubscriptionsBySubscriptionExposedIdOperation.encodePathSegment(subscriptionExposedId)));

    // POSTs to the base URI plus the filled path, with the request parameters, the MULTIMAP query
    // format, a form-urlencoded content-type and a JSON accept header. The update content is the
    // body, streamed as the overrides choose.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(createV1SubscriptionsBySubscriptionExposedIdContent, overrides.getStreamingType());
    // Leaves sending and response delivery to the inherited doRequest, given the overrides'
    // timeout in milliseconds. Since the method returns void, callback receives the response
    // stream and its HTTP attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
