/*
 * Creates or updates sales invoices or purchase bills with one POST of a caller-supplied JSON
 * stream to the Invoices endpoint. The operation method builds the request from the connection's
 * base URI, JSON headers, the summarizeErrors and optional unitdp query values, and the tenant
 * header. It then lets the inherited doRequest send it and deliver the response through the
 * completion callback. The steps match the contacts and items operations; only the path and the
 * extra unitdp value differ.
 */
package com.garletia.connectors.xeroaccounting.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.metadata.CreateInvoicesInputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.CreateInvoicesOutputMetadataResolver;

import java.io.InputStream;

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

public class CreateInvoicesOperation extends BaseRestOperation {

  /**
   * One query parameter format, fixed at MULTIMAP and shared by every request this operation
   * builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is asynchronous in style: it returns nothing, and the response stream plus HTTP
   * attributes arrive through callback. unitdp is a boxed Integer with no default, so it is null
   * when the user leaves it out, while summarizeErrors defaults to false.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Or Create Invoices")
  @Summary("Updates or creates one or more sales invoices or purchase bills.")
  @MediaType("application/json")
  @OutputResolver(output = CreateInvoicesOutputMetadataResolver.class)
  public void createInvoices(@Config RestConfiguration config, @Connection RestConnection connection,
                                      @Optional(defaultValue = "false") @DisplayName("Summarize Errors") @Summary("If false, returns 200 OK and a mix of successfully created objects as well as any with validation errors.") boolean summarizeErrors,
@Optional @DisplayName("unitdp") @Summary("(Unit Decimal Places) You can opt in to use four decimal places for unit amounts.") Integer unitdp,
@DisplayName("Xero tenant id") @Summary("Xero identifier for Tenant") String xeroTenantId,
@Content(primary = true) @DisplayName("Body") @TypeResolver(CreateInvoicesInputMetadataResolver.class) TypedValue<InputStream> invoicesContent,
                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // A constant path with no placeholders, appended to the connection's base URI by the builder.
    String requestPath = "/Invoices";
    // The unitdp conditional keeps an absent value as null. Calling String.valueOf on a null
    // Integer would pick the Object overload and produce the four-letter text "null" instead. A
    // set value such as 4 becomes "4". summarizeErrors is always sent, e.g. "false" by default,
    // and the body uses the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addQueryParam("summarizeErrors", String.valueOf(summarizeErrors))
            .addQueryParam("unitdp", unitdp != null ? String.valueOf(unitdp) : null)
            .addHeader("xero-tenant-id", xeroTenantId)
            .setBody(invoicesContent, overrides.getStreamingType());
    // Sends the built request with the override timeout in milliseconds. The inherited method uses
    // the passed config, connection and streamingHelper to complete callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
