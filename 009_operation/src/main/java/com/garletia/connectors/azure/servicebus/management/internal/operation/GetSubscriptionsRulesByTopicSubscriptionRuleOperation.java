/*
 * Sends a GET request to "/{topic}/Subscriptions/{subscription}/rules/{rule}", filling the three
 * placeholders from the caller's values and asking for XML back. The operation method substitutes
 * topic, subscription and rule in that order using three shared static patterns. It then combines
 * the path with the connection's base URI and the non-entity request parameters in a
 * RestRequestBuilder, and hands the builder to the inherited doRequest. The result arrives only
 * through the completion callback, and the response timeout comes from the per-call overrides.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.GetSubscriptionsRulesByTopicSubscriptionRuleOutputMetadataResolver;

import java.io.InputStream;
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

/**
 * A class that knows how to perform a {@link HttpConstants.Method#GET} request over the get-subscriptions-rules-by-topic-subscription-rule
 * path.
 */
public class GetSubscriptionsRulesByTopicSubscriptionRuleOperation extends BaseRestConnectOperation {

  /**
   * Matches the literal "{topic}"; it is compiled once and shared by every call.
   */
  private static final Pattern TOPIC_PATTERN = Pattern.compile("\\{topic}");
  /**
   * Matches the literal "{subscription}"; it is applied after topic, so it also sees such text
   * inserted by the topic value.
   */
  private static final Pattern SUBSCRIPTION_PATTERN = Pattern.compile("\\{subscription}");
  /**
   * Matches the literal "{rule}" and runs last, so it also rewrites any "{rule}" text that the
   * topic or subscription values added to the path.
   */
  private static final Pattern RULE_PATTERN = Pattern.compile("\\{rule}");

  /**
   * Query parameter format applied to every builder in this class, keeping all requests in the
   * MULTIMAP layout.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Rule")
  @Summary("Retrieves a Rule over an specific subscription from the service bus instance")
  @MediaType("application/xml")
  @OutputResolver(output = GetSubscriptionsRulesByTopicSubscriptionRuleOutputMetadataResolver.class)
  public void getSubscriptionsRulesByTopicSubscriptionRule(@Config RestConnectConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Topic") String topic,
                                                           @DisplayName("Subscription") String subscription,
                                                           @DisplayName("Rule") String rule,
                                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters nonEntityRequestParameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides configurationOverrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Creating path
    String path = "/{topic}/Subscriptions/{subscription}/rules/{rule}";
    // Path parameters
    path = TOPIC_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(topic));
    // This second step runs on the path that already holds the topic value. Any "{subscription}"
    // text inside the topic is replaced here, and any "{rule}" text coming from either value is
    // replaced in the next step.
    path = SUBSCRIPTION_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(subscription));
    // Like the other values, rule is quoted with Matcher.quoteReplacement, so '$' and '\' in it
    // are inserted as literal characters.
    path = RULE_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(rule));
    // Because it uses non-entity parameters, the GET has no body. The accept header agrees with
    // the declared XML output, and doRequest receives the finished builder together with the
    // override timeout in milliseconds.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET, nonEntityRequestParameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/xml");
    // Do request
    doRequest(config, connection, builder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
