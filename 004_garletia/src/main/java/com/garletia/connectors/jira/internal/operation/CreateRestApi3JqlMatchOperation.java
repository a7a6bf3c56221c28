/*
 * Posts a JSON document of issues and JQL queries to the JQL match endpoint and delivers the reply
 * asynchronously. The operation method chains the builder calls in a fixed order: base URI and
 * path, query format, two JSON headers, then the body. It finishes by delegating to the inherited
 * doRequest. Nothing is returned directly; the payload stream and HttpResponseAttributes are
 * passed to the CompletionCallback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3JqlMatchInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3JqlMatchOutputMetadataResolver;

import java.io.InputStream;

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
 * Stateless apart from the static constant. Every value the request needs comes in through the
 * method's parameters on each invocation.
 */
public class CreateRestApi3JqlMatchOperation extends BaseRestOperation {

  /**
   * Shared query parameter format, applied before any other builder setting. It decides how the
   * values held in the Request Parameters group appear in the query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Checks whether one or more issues would be returned by one or more JQL queries.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Match Issues")
  @Summary("Checks whether one or more issues would be returned by one or more JQL queries.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3JqlMatchOutputMetadataResolver.class)
  public void createRestApi3JqlMatch(@Config RestConfiguration config, @Connection RestConnection connection,

                                     @Content(primary = true) @DisplayName("Body") @Summary("List of issues and JQL queries.") @TypeResolver(CreateRestApi3JqlMatchInputMetadataResolver.class) TypedValue<InputStream> issuesAndJqlqueriesContent,
                                     @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed endpoint path. Unlike the parse operation's builder, no query values of this
    // operation's own are attached, so only what parameters carries ends up in the URL.
    String requestPath = "/rest/api/3/jql/match";
    // The content-type and accept headers both declare JSON, in line with the @MediaType of the
    // operation. The request body is the caller's stream, passed unchanged along with the
    // streaming type from the overrides. That streaming type controls how the input is carried
    // while the request is sent.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                                                                                                              .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                                                              .addHeader("content-type",
                                                                                                                         "application/json")
                                                                                                              .addHeader("accept",
                                                                                                                         "application/json")
                                                                                                              .setBody(issuesAndJqlqueriesContent,
                                                                                                                       overrides
                                                                                                                           .getStreamingType());

    // Hands the finished builder to the base class together with the timeout in milliseconds, the
    // streaming helper and the callback. Because the method is void, callers learn the result only
    // when the callback fires.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
