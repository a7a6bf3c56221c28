/*
 * Sends a PUT request to "/{topic}/Subscriptions/{subscription}" with the caller's content as an
 * Atom entry body, an optional If-Match header and an XML accept header. The operation method
 * first substitutes the topic and subscription values into the template through two shared static
 * patterns. It then builds the request from the connection's base URI and the entity request
 * parameters, adds the headers and body, and passes the builder to the inherited doRequest. The
 * method returns nothing; the response stream and HTTP attributes reach the caller through the
 * completion callback. The response timeout and the body streaming type both come from the
 * per-call connector overrides.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.UpdateSubscriptionsByTopicSubscriptionInputMetadataResolver;
import com.garletia.connectors.azure.servicebus.management.internal.metadata.UpdateSubscriptionsByTopicSubscriptionOutputMetadataResolver;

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
 * A class that knows how to perform a {@link HttpConstants.Method#PUT} request over the update-subscriptions-by-topic-subscription
 * path.
 */
public class UpdateSubscriptionsByTopicSubscriptionOperation extends BaseRestConnectOperation {

  /**
   * Matches the literal "{topic}", with the brace escaped for the regex engine. It is compiled
   * once and shared by all calls.
   */
  private static final Pattern TOPIC_PATTERN = Pattern.compile("\\{topic}");
  /**
   * Matches the literal "{subscription}". It is used second, so it works on the path after the
   * topic value is already in place.
   */
  private static final Pattern SUBSCRIPTION_PATTERN = Pattern.compile("\\{subscription}");

  /**
   * Query parameter format set on each builder this class creates, so every request uses the
   * MULTIMAP layout.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create or update Subscription")
  @Summary("Creates or updates a Subscription over an specific topic")
  @MediaType("application/xml")
  @OutputResolver(output = UpdateSubscriptionsByTopicSubscriptionOutputMetadataResolver.class)
  public void updateSubscriptionsByTopicSubscription(@Config RestConnectConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @DisplayName("Topic") String topic,
                                                     @DisplayName("Subscription") String subscription,
                                                     @Optional @DisplayName("If Match") @Summary("Set this header to '*\u00e2\u0080\u009d to update the entity.") String ifMatch,
                                                     @Content(primary = true) @TypeResolver(UpdateSubscriptionsByTopicSubscriptionInputMetadataResolver.class) TypedValue<InputStream> content,
                                                     @ParameterGroup(name = "Request Parameters") EntityRequestParameters entityRequestParameters,
                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides configurationOverrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Creating path
    String path = "/{topic}/Subscriptions/{subscription}";
    // Path parameters
    path = TOPIC_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(topic));
    // Topic is substituted before subscription, so a topic value containing "{subscription}" is
    // also rewritten here. Both values are quoted with Matcher.quoteReplacement, so '$' and '\'
    // are inserted as plain text.
    path = SUBSCRIPTION_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(subscription));
    // A PUT uses entity parameters so it can carry the body set at the end of the chain. If-Match
    // is filled from ifMatch unchanged, and Content-Type is always the Atom entry type with UTF-8
    // charset. The body is streamed according to the override's streaming type, and the completed
    // builder is what doRequest sends, with the override timeout in milliseconds.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.PUT, entityRequestParameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/xml")
        .addHeader("If-Match", ifMatch)
        .addHeader("Content-Type", "application/atom+xml;type=entry;charset=utf-8")
    .setBody(content, configurationOverrides.getStreamingType());
    // Do request
    doRequest(config, connection, builder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
