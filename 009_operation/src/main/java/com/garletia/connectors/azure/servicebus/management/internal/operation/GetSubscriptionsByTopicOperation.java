/*
 * Lists the subscriptions of one topic by sending an HTTP GET to /{topic}/Subscriptions under the
 * connection's base URI and asking for XML. The method substitutes the topic name into the path
 * template and builds a GET request with the caller's request parameters, a MULTIMAP query format
 * and an accept header. It passes the request, the configuration and the override timeout to the
 * inherited doRequest helper. The response body reaches the flow as an InputStream through the
 * completion callback, and the named output resolver class supplies its output metadata.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.GetSubscriptionsByTopicOutputMetadataResolver;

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

public class GetSubscriptionsByTopicOperation extends BaseRestConnectOperation {

  /**
   * Compiled once and reused by every call. It matches only the literal text {topic}, braces
   * included.
   */
  private static final Pattern TOPIC_PATH_PATTERN = Pattern.compile("\\{topic\\}");

  /**
   * Selects the builder's MULTIMAP format for query parameters from the request parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The application/xml media type matches the accept header set below, and the resolver class
   * supplies the output type metadata.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Subscriptions")
  @Summary("Retrieves all existing Subscritions of the specific topic from the service bus instance")
  @MediaType("application/xml")
  @OutputResolver(output = GetSubscriptionsByTopicOutputMetadataResolver.class)
  public void getSubscriptionsByTopic(@Config RestConnectConfiguration config,
                @Connection RestConnection connection,
                @DisplayName("Topic") String topic,
                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                StreamingHelper streamingHelper,
                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Worked example: topic "orders" gives "/orders/Subscriptions" once the placeholder is filled.
    String requestPath = "/{topic}/Subscriptions";
    // quoteReplacement makes any backslash or dollar sign in the topic literal, so replaceAll does
    // not read it as a group reference. A null topic makes quoteReplacement throw
    // NullPointerException before the builder is created.
    requestPath = TOPIC_PATH_PATTERN.matcher(requestPath)
                    .replaceAll(Matcher.quoteReplacement(topic));
    // The target is the connection's base URI followed by the filled path. The accept header is
    // added to whatever the parameter group supplies.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/xml");
    // The configuration, the per-call timeout in milliseconds and the streaming helper go to the
    // inherited helper. The callback then delivers the stream and the HTTP response attributes.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
