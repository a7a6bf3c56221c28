/*
 * Fetches one invoice by sending a GET to /v1/invoices/{invoice}, with the invoice value put into
 * the path. Any expand values the caller lists are added as "expand" query parameters. Only a JSON
 * accept header is set and no body is sent. The response returns through the completion callback,
 * with the timeout taken from the overrides.
 */
package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.GetV1InvoicesByInvoiceOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Retrieves the invoice with the given ID.
 */
public class GetV1InvoicesByInvoiceOperation extends BaseRestOperation {

  /**
   * Matches the literal "{invoice}" placeholder in the path template.
   */
  private static final Pattern INVOICE_PATTERN = Pattern.compile("\\{invoice}");

  /**
   * Query parameter layout used by the builder for this operation's query, including the repeated
   * "expand" key.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Retrieves the invoice with the given ID.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find Invoice")
  @Summary("Retrieves the invoice with the given ID.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetV1InvoicesByInvoiceOutputMetadataResolver.class)
  public void getV1InvoicesByInvoice(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Invoice") String invoice,
      @Optional @NullSafe @DisplayName("expand") @Summary("Specifies which fields in the response should be expanded.") List<String> expands,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template whose "{invoice}" placeholder INVOICE_PATTERN matches; changing one without the
    // other leaves the braces in the sent path.
    String requestPath = "/v1/invoices/{invoice}";
    // The invoice value replaces each placeholder occurrence. For example, "in_42" turns this into
    // /v1/invoices/in_42.
    requestPath = INVOICE_PATTERN.matcher(requestPath).replaceAll(invoice);
    // With @NullSafe an unset list comes in empty, so the stream below never starts from null.
    // Null entries are removed and the others become strings. For example, ["lines", null] yields
    // one expand value, "lines".
    RestRequestBuilder restRequestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParams("expand",
                            expands.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()));
    // The inherited doRequest sends the GET with the overrides' timeout in milliseconds, and the
    // response reaches the flow through callback.
    doRequest(config,
              connection,
              restRequestBuilder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }

}
