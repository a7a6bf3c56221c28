/*
 * Retrieves the description of one queue or topic by sending an HTTP GET to /{entity} under the
 * connection's base URI and asking for XML. The method fills the entity placeholder and builds a
 * GET request with the caller's request parameters, a MULTIMAP query format and two fixed headers.
 * It passes that request, the configuration and the override timeout to the inherited doRequest
 * helper. The response body reaches the flow as an InputStream through the completion callback.
 * Output type metadata is supplied by the named output resolver class.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.GetByEntityOutputMetadataResolver;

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

public class GetByEntityOperation extends BaseRestConnectOperation {

  /**
   * Compiled once and shared by all calls. Each call builds its own Matcher from it.
   */
  private static final Pattern ENTITY_PATH_PATTERN = Pattern.compile("\\{entity\\}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The declared application/xml media type matches the accept header added below. The output
   * resolver class supplies the metadata type of the XML payload.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Entity")
  @Summary("Retrieves the specified entity (Queue or Topic) from the service bus instance")
  @MediaType("application/xml")
  @OutputResolver(output = GetByEntityOutputMetadataResolver.class)
  public void getByEntity(@Config RestConnectConfiguration config,
                @Connection RestConnection connection,
                @DisplayName("Entity (Queue or Topic)") String entity,
                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                StreamingHelper streamingHelper,
                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/{entity}";
    // Quoting keeps backslashes and dollar signs in the entity literal; for instance, entity "a$1"
    // becomes "/a$1" instead of failing as a group reference. A null entity throws
    // NullPointerException from quoteReplacement.
    requestPath = ENTITY_PATH_PATTERN.matcher(requestPath)
                    .replaceAll(Matcher.quoteReplacement(entity));
    // The accept header requests XML, and the Content-Type header names an Atom entry in UTF-8.
    // Both are added to the builder alongside whatever the parameter group carries.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/xml")
      .addHeader("Content-Type", "application/atom+xml;type=entry;charset=utf-8");
    // Unlike the delete operations, this call also passes the configuration to doRequest. Its
    // callback is typed with InputStream, so the body is handed on as a stream, with the streaming
    // helper available to the inherited code.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
