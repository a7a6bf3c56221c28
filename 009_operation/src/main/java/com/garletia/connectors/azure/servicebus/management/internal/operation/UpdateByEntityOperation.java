/*
 * Sends a PUT request to "/{entity}" with the caller's content as an Atom entry body and an
 * optional If-Match header, asking for an XML response. The operation method fills the single
 * placeholder, then chains the method, headers and body onto a RestRequestBuilder built from the
 * connection's base URI and the entity request parameters. That builder goes to the inherited
 * doRequest. Nothing is returned; the response stream and HTTP attributes come back through the
 * completion callback, using the timeout and streaming type from the per-call overrides.
 */
package com.garletia.connectors.azure.servicebus.management.internal.operation;

import com.garletia.connectors.azure.servicebus.management.internal.metadata.UpdateByEntityInputMetadataResolver;
import com.garletia.connectors.azure.servicebus.management.internal.metadata.UpdateByEntityOutputMetadataResolver;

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
 * A class that knows how to perform a {@link HttpConstants.Method#PUT} request over the update-by-entity
 * path.
 */
public class UpdateByEntityOperation extends BaseRestConnectOperation {

  /**
   * Matches the literal "{entity}". It is compiled once and reused, and it is the only placeholder
   * in this operation's path.
   */
  private static final Pattern ENTITY_PATTERN = Pattern.compile("\\{entity}");

  /**
   * Every request from this class renders its query parameters in the builder's MULTIMAP format.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create or Update Entity")
  @Summary("Creates a queue or topic in the Service Bus instance")
  @MediaType("application/xml")
  @OutputResolver(output = UpdateByEntityOutputMetadataResolver.class)
  public void updateByEntity(@Config RestConnectConfiguration config,
                             @Connection RestConnection connection,
                             @DisplayName("Entity (Queue or Topic)") String entity,
                             @Optional @DisplayName("If Match") @Summary("Set this header to '*' to update the entity.") String ifMatch,
                             @Content(primary = true) @TypeResolver(UpdateByEntityInputMetadataResolver.class) TypedValue<InputStream> content,
                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters entityRequestParameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides configurationOverrides,
                             StreamingHelper streamingHelper,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Creating path
    String path = "/{entity}";
    // Path parameters
    path = ENTITY_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(entity));
    // A PUT built with entity parameters so that it can carry a body. If-Match takes the caller's
    // ifMatch value as given, and Content-Type is fixed to an Atom entry in UTF-8 whatever media
    // type the content has. The body is taken from content using the streaming type chosen in the
    // overrides, and this chain must finish before doRequest is called.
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
