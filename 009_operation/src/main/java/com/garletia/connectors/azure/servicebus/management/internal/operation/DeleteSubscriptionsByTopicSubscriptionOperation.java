/*
 * Deletes one subscription of a topic by sending an HTTP DELETE to
 * /{topic}/Subscriptions/{subscription} under the connection's base URI. The method substitutes
 * the two names into the template one after the other. It then builds a DELETE request that
 * carries the caller's request parameters in MULTIMAP query format. That request goes to the
 * inherited void-request helper with the timeout from the overrides group. Completion and errors
 * are delivered through the callback, which is typed with a String payload and HTTP response
 * attributes.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.connectors.restconnect.commons.api.configuration.RestConnectConfiguration;
import org.mule.connectors.restconnect.commons.api.connection.RestConnection;
import org.mule.connectors.restconnect.commons.api.error.RequestErrorTypeProvider;
import org.mule.connectors.restconnect.commons.api.operation.BaseRestConnectOperation;
import org.mule.connectors.restconnect.commons.api.operation.ConfigurationOverrides;
import org.mule.connectors.restconnect.commons.api.operation.HttpResponseAttributes;
import org.mule.connectors.restconnect.commons.api.operation.NonEntityRequestParameters;
import org.mule.connectors.restconnect.commons.internal.util.RestRequestBuilder;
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

public class DeleteSubscriptionsByTopicSubscriptionOperation extends BaseRestConnectOperation {

  /**
   * Each pattern matches only its own literal placeholder, braces included, so neither replacement
   * touches the other placeholder in the template. Both are compiled once and reused by every
   * call.
   */
  private static final Pattern TOPIC_PATH_PATTERN = Pattern.compile("\\{topic\\}");
  private static final Pattern SUBSCRIPTION_PATH_PATTERN = Pattern.compile("\\{subscription\\}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Subscription")
  @Summary("Deletes a subscription over a specific topic")
  @MediaType("text/plain")
  public void deleteSubscriptionsByTopicSubscription(@Config RestConnectConfiguration config,
                @Connection RestConnection connection,
                @DisplayName("Topic") String topic,
                @DisplayName("Subscription") String subscription,
                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                StreamingHelper streamingHelper,
                CompletionCallback<String, HttpResponseAttributes> callback) {
    // Worked example: topic "orders" and subscription "audit" give "/orders/Subscriptions/audit"
    // after both passes.
    String requestPath = "/{topic}/Subscriptions/{subscription}";
    // The topic is filled first and the subscription second, and each pass scans the string left
    // by the one before. Quoting keeps any backslash or dollar sign in a value literal instead of
    // letting replaceAll treat it as replacement syntax.
    requestPath = TOPIC_PATH_PATTERN.matcher(requestPath)
                    .replaceAll(Matcher.quoteReplacement(topic));
    // A null subscription, like a null topic above, makes quoteReplacement throw
    // NullPointerException before the request builder is created.
    requestPath = SUBSCRIPTION_PATH_PATTERN.matcher(requestPath)
                    .replaceAll(Matcher.quoteReplacement(subscription));
    // The full URL is the connection's base URI followed by the filled path. Query parameters and
    // headers come from the request parameter group.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout is taken in milliseconds from the overrides group for this call alone,
    // and the outcome arrives through the callback.
    doVoidRequest(connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
