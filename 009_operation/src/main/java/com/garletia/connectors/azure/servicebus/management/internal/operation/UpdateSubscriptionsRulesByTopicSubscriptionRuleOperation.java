/*
 * Sends an HTTP PUT to the topic-subscription-rule path under the connection's base URI, asking
 * for XML back and sending the caller's content as an Atom XML entry. The single operation method
 * fills the three path placeholders in turn, builds the request with headers and body, and passes
 * it to the inherited doRequest. The method returns nothing itself: the response stream and its
 * HTTP attributes reach the caller through the completion callback. Request parameters and
 * connector overrides come from the two parameter groups, and the overrides supply both the body's
 * streaming type and the response timeout.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.UpdateSubscriptionsRulesByTopicSubscriptionRuleInputMetadataResolver;
import com.garletia.connectors.azure.servicebus.management.internal.metadata.UpdateSubscriptionsRulesByTopicSubscriptionRuleOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.connectors.restconnect.commons.api.configuration.RestConnectConfiguration;
import org.mule.connectors.restconnect.commons.api.connection.RestConnection;
import org.mule.connectors.restconnect.commons.api.error.RequestErrorTypeProvider;
import org.mule.connectors.restconnect.commons.api.operation.BaseRestConnectOperation;
import org.mule.connectors.restconnect.commons.api.operation.ConfigurationOverrides;
import org.mule.connectors.restconnect.commons.api.operation.EntityRequestParameters;
import org.mule.connectors.restconnect.commons.api.operation.HttpResponseAttributes;
import org.mule.connectors.restconnect.commons.internal.util.RestRequestBuilder;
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
 * Create or update a Rule over a specific subscription from the service bus instance
 *
 */
public class UpdateSubscriptionsRulesByTopicSubscriptionRuleOperation extends BaseRestConnectOperation {

  /**
   * Each pattern matches its placeholder literally, with the opening brace escaped. The values are
   * quoted with Matcher.quoteReplacement before Matcher.replaceAll, so a "$" or "\" in a value is
   * inserted as plain text. A null value throws before any request is built.
   */
  private static final Pattern TOPIC_PATTERN = Pattern.compile("\\{topic}");
  /**
   * Shared across all calls and applied after the topic substitution, so it also matches any
   * "{subscription}" text that the topic value itself brought into the path.
   */
  private static final Pattern SUBSCRIPTION_PATTERN = Pattern.compile("\\{subscription}");
  /**
   * Applied last of the three, so a "{rule}" placeholder that came in through the topic or
   * subscription value is replaced as well.
   */
  private static final Pattern RULE_PATTERN = Pattern.compile("\\{rule}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Builds and dispatches the request in a fixed order: path substitution, builder creation,
   * headers, body, then doRequest.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create or Update Rule")
  @Summary("Create or update a Rule over a specific subscription from the service bus instance")
  @MediaType("application/xml")
  @OutputResolver(output = UpdateSubscriptionsRulesByTopicSubscriptionRuleOutputMetadataResolver.class)
  public void updateSubscriptionsRulesByTopicSubscriptionRule(@Config RestConnectConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Topic") String topic,
      @DisplayName("Subscription") String subscription,
      @DisplayName("Rule") String rule,
      @Optional @DisplayName("If Match") @Summary("Set this header to '*' to update the rule.") String ifMatch,
      @Content(primary = true) @TypeResolver(UpdateSubscriptionsRulesByTopicSubscriptionRuleInputMetadataResolver.class) TypedValue<InputStream> content,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // path
    String requestPath = "/{topic}/Subscriptions/{subscription}/rules/{rule}";
    // path params
    requestPath = TOPIC_PATTERN.matcher(requestPath).replaceAll(Matcher.quoteReplacement(topic));
    // Works on the already-substituted path; for example, topic "orders" turns the template into
    // "/orders/Subscriptions/{subscription}/rules/{rule}" before this step.
    requestPath = SUBSCRIPTION_PATTERN.matcher(requestPath).replaceAll(Matcher.quoteReplacement(subscription));
    // With subscription "s1" and rule "r1", the final path is "/orders/Subscriptions/s1/rules/r1".
    requestPath = RULE_PATTERN.matcher(requestPath).replaceAll(Matcher.quoteReplacement(rule));

    // build the request
    // method
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);

    // headers
    builder.addHeader("accept", "application/xml");

    // header params
    builder.addHeader("If-Match", ifMatch);
    // The content type is fixed as an Atom entry in UTF-8 on every request, whatever media type
    // the content value carries, while the accept header and the declared output media type both
    // stay application/xml.
    builder.addHeader("Content-Type", "application/atom+xml;type=entry;charset=utf-8");

    // body
    builder.setBody(content, overrides.getStreamingType());

    // The timeout comes from the overrides group in milliseconds; the outcome, success or error,
    // is reported through the callback rather than returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
