/*
 * Exposes one connector operation that updates a project component by sending an HTTP PUT with a
 * JSON body. The caller's id replaces the {id} token of a fixed path. A RestRequestBuilder then
 * joins that path to the connection's base URI and adds the request parameters, JSON headers and
 * body stream. The inherited doRequest executes it and reports the response stream and HTTP
 * attributes through the completion callback instead of a return value. Metadata resolver classes
 * describe the body and the response type.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ComponentByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ComponentByIdOutputMetadataResolver;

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

/**
 * Keeps only static constants, so nothing but the parameters of each call shapes the request it
 * sends.
 */
public class UpdateRestApi3ComponentByIdOperation extends BaseRestOperation {

  // pre-compile frequently used regex patterns
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id\\}");

  /**
   * MULTIMAP format given to each builder for laying out the query parameters held in parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates a component. Any fields included in the request are overwritten.
   * 
   * @param config             the configuration
   * @param connection         the connection
   * @param id                 The ID of the component.
   * @param componentContent   Body
   * @param parameters         Request Parameters
   * @param overrides          Operation-level configuration overrides
   * @param streamingHelper    Streaming helper used to deal with streamable request and response entities
   * @param callback           Callback to handle the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Component")
  @Summary("Updates a component. Any fields included in the request are overwritten.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3ComponentByIdOutputMetadataResolver.class)
  public void updateRestApi3ComponentById(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                          @DisplayName("id") @Summary("The ID of the component.") String id,
                                           @Content(primary = true) @DisplayName("Body") @Summary("Details about a project component.") @TypeResolver(UpdateRestApi3ComponentByIdInputMetadataResolver.class) TypedValue<InputStream> componentContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // The literal {id} token here is what ID_PATTERN matches, braces included; it has to be
    // replaced before the builder is created.
    String path = "/rest/api/3/component/{id}";
    // The id is inserted as given, with no encoding; for example id 10000 gives
    // /rest/api/3/component/10000.
    path = ID_PATTERN.matcher(path).replaceAll(id);

    // Base URI plus filled path with the PUT verb and the caller's request parameters. The JSON
    // content-type and accept headers follow, and setBody attaches the body stream with the
    // streaming type from overrides.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(),
      path, HttpConstants.Method.PUT,
      parameters
    )
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(componentContent, overrides.getStreamingType());

    // Sends the request with the response timeout from overrides in milliseconds; streamingHelper
    // handles a streamed response and callback receives the outcome, so the method itself returns
    // nothing.
    doRequest(
      config,
      connection,
      builder,
      overrides.getResponseTimeoutAsMillis(),
      streamingHelper,
      callback
    );
  }
}
