/*
 * Sends a POST to the invoice pay endpoint for one invoice. The method puts the invoice id into
 * the path template, builds a form-urlencoded request carrying the caller's content, and passes it
 * to the inherited doRequest, which reports the outcome through the completion callback. The two
 * static constants are shared by every call. The path must be complete before the builder is
 * created, because the builder takes it as a constructor argument.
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
import com.garletia.connectors.stripe.internal.metadata.CreateV1InvoicesPayByInvoiceInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1InvoicesPayByInvoiceOutputMetadataResolver;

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
 * Stripe automatically creates and then attempts to collect payment on invoices for customers on subscriptions.
 */
public class CreateV1InvoicesPayByInvoiceOperation extends BaseRestOperation {

  /**
   * Matches the literal text "{invoice}"; the braces are escaped so the regex engine does not read
   * them as a quantifier. The Pattern is compiled once and shared, since a Pattern is immutable
   * and safe to use across threads, while each call makes its own Matcher from it.
   */
  private static final Pattern INVOICE_PATTERN = Pattern.compile("\\{invoice}");

  /**
   * Query format handed to the builder, so request parameters are laid out the same way on every
   * call; every operation in these files uses this same MULTIMAP value.
   */
  private static final RestRequestBuilder.QueryParamFormat
    QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Pay invoice
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Pay invoice")
  @Summary("Stripe automatically creates and then attempts to collect payment on invoices for customers on subscriptions according to you...")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1InvoicesPayByInvoiceOutputMetadataResolver.class)
  public void createV1InvoicesPayByInvoice(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("invoice") String invoice,
                                           @Content(primary = true) @TypeResolver(CreateV1InvoicesPayByInvoiceInputMetadataResolver.class) TypedValue<InputStream> v1InvoicesPayContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path keeps its single {invoice} placeholder until the next statement replaces it; a
    // request is never sent to this literal template.
    String requestPath = "/v1/invoices/{invoice}/pay";

    // Substitutes the caller's invoice id into the path, so "in_123" yields
    // "/v1/invoices/in_123/pay".
    requestPath = INVOICE_PATTERN.matcher(requestPath).replaceAll(invoice);

    // Targets the connection's base URI with a POST and applies the request parameters group. It
    // sends the primary content as the body, using the streaming type from the connector
    // overrides. It sets content-type to form-urlencoded and accept to JSON; the accept header
    // matches the JSON media type declared for the output.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(v1InvoicesPayContent, overrides.getStreamingType());
    // Hands the builder to the inherited doRequest with the response timeout from the overrides in
    // milliseconds. The method returns nothing, so the response stream and its HTTP attributes
    // reach the flow through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}
