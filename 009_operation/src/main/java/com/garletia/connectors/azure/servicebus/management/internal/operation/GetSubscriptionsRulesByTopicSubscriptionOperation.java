/*
 * Sends a GET request to "/{topic}/Subscriptions/{subscription}/rules", filling both placeholders
 * from the caller's values and asking for an XML response. The operation method substitutes the
 * values through two shared static patterns. It then builds the request from the connection's base
 * URI, the resulting path and the non-entity request parameters, and passes the builder to the
 * inherited doRequest. The method returns nothing; the response stream and HTTP attributes are
 * delivered through the completion callback, using the response timeout from the per-call
 * overrides.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.GetSubscriptionsRulesByTopicSubscriptionOutputMetadataResolver;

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
 * A class that knows how to perform a {@link HttpConstants.Method#GET} request over the get-subscriptions-rules-by-topic-subscription
 * path.
 */
public class GetSubscriptionsRulesByTopicSubscriptionOperation extends BaseRestConnectOperation {

  /**
   * Matches the literal "{topic}" in the template, with the opening brace escaped for the regex
   * engine. It is compiled once and shared by all calls, since a Pattern is immutable.
   */
  private static final Pattern TOPIC_PATTERN = Pattern.compile("\\{topic}");
  /**
   * Matches the literal "{subscription}"; it is applied second, so it acts on the path after the
   * topic text has already been inserted.
   */
  private static final Pattern SUBSCRIPTION_PATTERN = Pattern.compile("\\{subscription}");

  /**
   * Every request from this class uses the builder's MULTIMAP query parameter format.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Rules")
  @Summary("Retrieves all existing rules of the specific subscription over the specific topic from the service bus instance")
  @MediaType("application/xml")
  @OutputResolver(output = GetSubscriptionsRulesByTopicSubscriptionOutputMetadataResolver.class)
  public void getSubscriptionsRulesByTopicSubscription(@Config RestConnectConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("Topic") String topic,
                                                       @DisplayName("Subscription") String subscription,
                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters nonEntityRequestParameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides configurationOverrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Creating path
    String path = "/{topic}/Subscriptions/{subscription}/rules";
    // Path parameters
    path = TOPIC_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(topic));
    // Order matters: topic is substituted first, so a topic value holding "{subscription}" would
    // be replaced again here. Both values are quoted with Matcher.quoteReplacement, so '$' and '\'
    // are inserted as literal characters.
    path = SUBSCRIPTION_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(subscription));
    // The request is a body-less GET, because it uses non-entity parameters. Its accept header
    // matches the declared application/xml output. The builder must be fully configured before
    // doRequest, which also receives the override timeout in milliseconds.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET, nonEntityRequestParameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/xml");
    // Do request
    doRequest(config, connection, builder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
