/*
 * Creates an invoice item by sending the caller's form-encoded content in a POST to
 * /v1/invoiceitems and passing the built request to the inherited doRequest. The method sets only
 * the fixed path, the content-type and accept headers, and the body. Everything else is forwarded:
 * request parameters, the response timeout and streaming type from overrides, the streaming helper
 * and the completion callback. The created item and the HTTP attributes reach the caller through
 * that callback.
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
import com.garletia.connectors.stripe.internal.metadata.CreateV1InvoiceitemsInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1InvoiceitemsOutputMetadataResolver;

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
 * Creates an item to be added to a draft invoice.
 */
public class CreateV1InvoiceitemsOperation extends BaseRestOperation {

  /**
   * This operation sets no query parameters itself, so the multimap format affects only those
   * arriving through the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create Invoice Item
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create Invoice Item")
  @Summary("Creates an item to be added to a draft invoice.")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1InvoiceitemsOutputMetadataResolver.class)
  public void createV1Invoiceitems(@Config RestConfiguration config, @Connection RestConnection connection,
      @Content(primary = true) @TypeResolver(CreateV1InvoiceitemsInputMetadataResolver.class) TypedValue<InputStream> v1InvoiceitemsContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // A fixed path with nothing to substitute.
    String requestPath = "/v1/invoiceitems";
    // The body bytes from v1InvoiceitemsContent are sent unchanged under a form content type, so
    // the caller must provide already-encoded form text. The streaming type from overrides
    // accompanies the body into setBody.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(v1InvoiceitemsContent, overrides.getStreamingType());
    // The response timeout is converted to milliseconds by overrides before doRequest receives it.
    // The result is reported only through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
