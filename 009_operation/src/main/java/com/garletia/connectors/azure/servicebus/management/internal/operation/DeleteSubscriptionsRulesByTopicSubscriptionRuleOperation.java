/*
 * Deletes one rule of a topic subscription by sending an HTTP DELETE to
 * /{topic}/Subscriptions/{subscription}/rules/{rule} under the connection's base URI. The method
 * fills the three placeholders in template order, each pass working on the string the previous
 * pass produced. It then builds a DELETE request that carries the caller's request parameters in
 * MULTIMAP query format. That request is handed to the inherited void-request helper with the
 * response timeout from the overrides group. Completion and errors reach the flow through the
 * callback, typed with a String payload and HTTP response attributes.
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

public class DeleteSubscriptionsRulesByTopicSubscriptionRuleOperation extends BaseRestConnectOperation {

  /**
   * Three patterns, one per placeholder, each matching only its own braced name. They are compiled
   * once and reused by every call, and each call creates fresh Matchers.
   */
  private static final Pattern TOPIC_PATH_PATTERN = Pattern.compile("\\{topic\\}");
  private static final Pattern SUBSCRIPTION_PATH_PATTERN = Pattern.compile("\\{subscription\\}");
  private static final Pattern RULE_PATH_PATTERN = Pattern.compile("\\{rule\\}");

  /**
   * Selects the builder's MULTIMAP format for the query parameters supplied by the request
   * parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Rule")
  @Summary("Delete a rule over an specific subscription from an specific topic from the service bus instance")
  @MediaType("text/plain")
  public void deleteSubscriptionsRulesByTopicSubscriptionRule(@Config RestConnectConfiguration config,
                @Connection RestConnection connection,
                @DisplayName("Topic") String topic,
                @DisplayName("Subscription") String subscription,
                @DisplayName("Rule") String rule,
                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                StreamingHelper streamingHelper,
                CompletionCallback<String, HttpResponseAttributes> callback) {
    // Worked example: topic "orders", subscription "audit" and rule "r1" produce
    // "/orders/Subscriptions/audit/rules/r1" once all three passes have run.
    String requestPath = "/{topic}/Subscriptions/{subscription}/rules/{rule}";
    // quoteReplacement keeps any backslash or dollar sign in the topic literal, so "a$1" stays
    // "a$1" instead of being read as a group reference. A null value for any of the three names
    // throws NullPointerException here, before a request exists.
    requestPath = TOPIC_PATH_PATTERN.matcher(requestPath)
                    .replaceAll(Matcher.quoteReplacement(topic));
    requestPath = SUBSCRIPTION_PATH_PATTERN.matcher(requestPath)
                    .replaceAll(Matcher.quoteReplacement(subscription));
    // The rule name is the last segment, so it is substituted after the topic and the
    // subscription.
    requestPath = RULE_PATH_PATTERN.matcher(requestPath)
                    .replaceAll(Matcher.quoteReplacement(rule));
    // The target URL is the connection's base URI followed by the filled path.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout comes in milliseconds from the per-call overrides group, and the callback
    // receives the response or the error.
    doVoidRequest(connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
