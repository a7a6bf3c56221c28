/*
 * Creates an invoice by sending one POST to /v1/invoices on the connection's base URI. The
 * response goes back to the flow through the completion callback, not as a return value. The
 * caller's content stream is set as the request body with a form-urlencoded content type and a
 * JSON accept header. The request parameters group goes straight into the builder, and the
 * overrides group supplies both the body streaming type and the response timeout. The class keeps
 * no state besides one constant, so every call builds a fresh request.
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
import com.garletia.connectors.stripe.internal.metadata.CreateV1InvoicesInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1InvoicesOutputMetadataResolver;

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
 * This endpoint creates a draft invoice for a given customer.
 */
public class CreateV1InvoicesOperation extends BaseRestOperation {

  /**
   * Query parameter layout given to each builder this class creates. As a static constant, every
   * request from this operation uses the same layout.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create Invoice
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Invoice")
  @Summary("This endpoint creates a draft invoice for a given customer.")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1InvoicesOutputMetadataResolver.class)
  public void createV1Invoices(@Config RestConfiguration config, @Connection RestConnection connection,
      @Content(primary = true) @TypeResolver(CreateV1InvoicesInputMetadataResolver.class) TypedValue<InputStream> v1InvoicesContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so nothing is substituted before the builder joins it to the
    // connection's base URI.
    String requestPath = "/v1/invoices";
    // The body is the stream the caller supplied and is passed on as given, so its content must
    // already match the declared form-urlencoded type. The streaming type from the overrides
    // decides how the builder handles that stream.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(v1InvoicesContent, overrides.getStreamingType());
    // doRequest, inherited from BaseRestOperation, performs the call using the overrides' timeout
    // in milliseconds, and the response reaches the flow through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
