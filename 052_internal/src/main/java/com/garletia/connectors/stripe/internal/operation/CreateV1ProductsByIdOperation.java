/*
 * Updates one product by POSTing the caller's content to a path built from the product id. The id
 * replaces the {id} placeholder, a form-urlencoded request is built on the connection's base URI,
 * and the inherited doRequest sends it and reports back through the completion callback. The
 * pattern and the query format are static constants shared by all calls, and the only per-call
 * state is the local path and builder.
 */
package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.CreateV1ProductsByIdInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1ProductsByIdOutputMetadataResolver;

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
 * Updates the specific product by setting the values of the parameters passed. Any parameters not provided will be left
 * unchanged.
 */
public class CreateV1ProductsByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" with escaped braces. The Pattern is compiled once and reused, while
   * each call creates its own Matcher because a Matcher keeps state.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query layout passed to the builder, fixed to MULTIMAP for every call of this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat
    QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update Product
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Product")
  @Summary("Updates the specific product by setting the values of the parameters passed. Any parameters not provided will be left unchanged.")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1ProductsByIdOutputMetadataResolver.class)
  public void createV1ProductsById(@Config RestConfiguration config, @Connection RestConnection connection,
                                   @DisplayName("id") String id,
                                   @Content(primary = true) @TypeResolver(CreateV1ProductsByIdInputMetadataResolver.class) TypedValue<InputStream> createV1ProductsByIdContent,
                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path template whose single {id} placeholder must be filled before the builder is created,
    // since the builder receives the finished path.
    String requestPath = "/v1/products/{id}";

    // Puts the product id into the path, so id "prod_7" gives "/v1/products/prod_7"; replaceAll
    // would replace every occurrence, and this template has exactly one.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // POSTs to the base URI plus the filled path, carrying the request parameters. The update
    // content goes as a form-urlencoded body, streamed as the overrides choose. The accept header
    // asks for JSON, in line with the operation's declared output media type.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(createV1ProductsByIdContent, overrides.getStreamingType());
    // Delegates sending to the inherited doRequest with the overrides' timeout in milliseconds.
    // Completion, with the response stream and HTTP attributes, comes through callback rather than
    // a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
