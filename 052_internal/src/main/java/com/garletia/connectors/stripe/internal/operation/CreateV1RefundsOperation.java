/*
 * Creates a refund by POSTing the caller's content to the fixed refunds path. A form-urlencoded
 * request is assembled on the connection's base URI with the request parameters and the content.
 * The inherited doRequest then sends it and hands the outcome to the completion callback. The
 * static query format is the only state shared between calls.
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
import com.garletia.connectors.stripe.internal.metadata.CreateV1RefundsInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1RefundsOutputMetadataResolver;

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
 * Create a refund.
 */
public class CreateV1RefundsOperation extends BaseRestOperation {

  /**
   * Query format given to the builder; it is static final, so every refund request lays out its
   * query parameters as MULTIMAP.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create Refund
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Refund")
  @Summary("Create a refund.")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1RefundsOutputMetadataResolver.class)
  public void createV1Refunds(@Config RestConfiguration config, @Connection RestConnection connection,
                              @Content(primary = true) @TypeResolver(CreateV1RefundsInputMetadataResolver.class) TypedValue<InputStream> v1RefundsContent,
                              @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // A fixed path with no placeholder, so nothing from the input is written into the URL path.
    String requestPath = "/v1/refunds";


    // Builds a POST against base URI plus path with the request parameters and the MULTIMAP query
    // format. The content-type header declares form-urlencoded, the accept header asks for JSON,
    // and the body is the refund content streamed as the overrides say.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(v1RefundsContent, overrides.getStreamingType());
    // Leaves execution to the inherited doRequest, passing the overrides' timeout in milliseconds.
    // The response stream and its HTTP attributes come back through callback, not as a return
    // value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
