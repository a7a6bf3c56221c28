/*
 * Updates an existing ticket by sending a JSON stream in a PUT to /tickets/{id}.json and returns
 * the reply through a completion callback. The id is substituted into the path template first. A
 * builder is then assembled from the base URI, the resulting path, the caller's request
 * parameters, JSON headers and the body, and the inherited doRequest sends it with the response
 * timeout taken from the overrides.
 */
package com.garletia.connectors.zendesk.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.metadata.UpdateTicketsIdjsonInputMetadataResolver;
import com.garletia.connectors.zendesk.internal.metadata.UpdateTicketsIdjsonOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

public class UpdateTicketsIdjsonOperation extends BaseRestOperation {

  /**
   * Compiled once and reused for every call; it finds the literal {id} placeholder in the path
   * template.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * The same MULTIMAP query format the other update operations use, applied only to this
   * operation's builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update a ticket")
  @Summary("Updates an existing ticket")
  @MediaType("application/json")
  @OutputResolver(output = UpdateTicketsIdjsonOutputMetadataResolver.class)
  public void updateTicketsIdjson(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  @DisplayName("ID") String id,
                                  @Content(primary = true) @TypeResolver(UpdateTicketsIdjsonInputMetadataResolver.class) TypedValue<InputStream> ticketUpdateContent,
                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/tickets/{id}.json";

    // Every occurrence is replaced, though the template holds only one: id "1001" yields
    // "/tickets/1001.json". Matcher.replaceAll treats $ and backslash in the replacement
    // specially, so such characters in id change the result or raise an exception, and a null id
    // raises NullPointerException.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // Headers are set before the body. setBody receives the stream together with the overrides'
    // streaming type, which governs how the ticket update is sent.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(ticketUpdateContent, overrides.getStreamingType());

    // The callback is the only route by which the response stream and HttpResponseAttributes leave
    // this method.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
