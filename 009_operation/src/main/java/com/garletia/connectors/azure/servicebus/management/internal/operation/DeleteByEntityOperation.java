/*
 * Deletes one Service Bus queue or topic by sending an HTTP DELETE to the connection's base URI,
 * with the entity name as the single path segment. The operation method fills the {entity}
 * placeholder of a fixed path template and builds a DELETE request that carries the caller's
 * request parameters. It then passes that request to the inherited void-request helper together
 * with the response timeout from the overrides group. The outcome reaches the flow through the
 * completion callback rather than a return value, which is why the method is declared void.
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

public class DeleteByEntityOperation extends BaseRestConnectOperation {

  /**
   * Compiled once when the class loads and shared by every call. Pattern is immutable and can be
   * used from many threads, while each call creates its own Matcher from it.
   */
  private static final Pattern ENTITY_PATH_PATTERN = Pattern.compile("\\{entity\\}");

  /**
   * Selects the builder's MULTIMAP format for the query parameters taken from the request
   * parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Entity")
  @Summary("Deletes the specified entity in the service bus instance, it can be a Queue or a Topic")
  @MediaType("text/plain")
  public void deleteByEntity(@Config RestConnectConfiguration config,
                @Connection RestConnection connection,
                @DisplayName("Entity (Queue or Topic)") String entity,
                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                StreamingHelper streamingHelper,
                CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/{entity}";
    // quoteReplacement makes any backslash or dollar sign in the entity literal. For example, the
    // entity "a$1" would otherwise be read as a group reference and fail, but here it yields
    // "/a$1". A null entity makes quoteReplacement throw NullPointerException before any request
    // is built.
    requestPath = ENTITY_PATH_PATTERN.matcher(requestPath)
                    .replaceAll(Matcher.quoteReplacement(entity));
    // The target is the connection's base URI followed by the filled path.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout comes from the per-call overrides group, in milliseconds, and the callback
    // receives the response or the error.
    doVoidRequest(connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
