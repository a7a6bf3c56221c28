/*
 * Sends a GET request to "/{topic}/Subscriptions/{subscription}", with both placeholders filled
 * from the caller's values, and asks for an XML response. The operation method fills the template
 * through the two static patterns. It then hands the path, the connection's base URI and the
 * non-entity request parameters to a RestRequestBuilder, and passes that builder to the inherited
 * doRequest. Nothing is returned: the response stream and its HTTP attributes reach the caller
 * only through the completion callback, and the response timeout comes from the per-call connector
 * overrides.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.GetSubscriptionsByTopicSubscriptionOutputMetadataResolver;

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
 * A class that knows how to perform a {@link HttpConstants.Method#GET} request over the get-subscriptions-by-topic-subscription
 * path.
 */
public class GetSubscriptionsByTopicSubscriptionOperation extends BaseRestConnectOperation {

  /**
   * Matches the literal text "{topic}"; the opening brace is escaped because it would otherwise
   * start a regex quantifier. It is compiled once and reused by every call, which is sound because
   * a Pattern is immutable and can be shared across threads.
   */
  private static final Pattern TOPIC_PATTERN = Pattern.compile("\\{topic}");
  /**
   * Matches the literal text "{subscription}". It runs after the topic step, so it also sees any
   * such text that the topic value brought into the path.
   */
  private static final Pattern SUBSCRIPTION_PATTERN = Pattern.compile("\\{subscription}");

  /**
   * Query parameter layout set on every builder this class creates, so each request renders its
   * query parameters in the same MULTIMAP format.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Subscription")
  @Summary("Retrieves the specified Subscription")
  @MediaType("application/xml")
  @OutputResolver(output = GetSubscriptionsByTopicSubscriptionOutputMetadataResolver.class)
  public void getSubscriptionsByTopicSubscription(@Config RestConnectConfiguration config,
                                                  @Connection RestConnection connection,
                                                  @DisplayName("Topic") String topic,
                                                  @DisplayName("Subscription") String subscription,
                                                  @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters nonEntityRequestParameters,
                                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides configurationOverrides,
                                                  StreamingHelper streamingHelper,
                                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Creating path
    String path = "/{topic}/Subscriptions/{subscription}";
    // Path parameters
    path = TOPIC_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(topic));
    // Substitution runs topic first, then subscription. If the topic value itself contains
    // "{subscription}", that text is also replaced in this step. Both values are quoted with
    // Matcher.quoteReplacement, so '$' and '\' are inserted as plain text.
    path = SUBSCRIPTION_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(subscription));
    // A GET built with non-entity parameters carries no body. The accept header requests the same
    // application/xml type the operation declares as output, and the timeout passed below is the
    // override value converted to milliseconds.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET, nonEntityRequestParameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/xml");
    // Do request
    doRequest(config, connection, builder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
