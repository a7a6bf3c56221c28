/*
 * Exposes payments as a paged result: getPayments sends no request itself but returns a
 * PageNumberPagingProvider built around a request factory. The factory is a lambda that captures
 * the filter, sort, tenant id and If-Modified-Since values and, given a RestConnection, builds a
 * fresh GET builder for "/Payments", so every request made through it repeats those values. The
 * provider is also handed the name "page", the starting page, the injected expressionLanguage, the
 * expression "#[payload.Payments]", the configuration's default response media type and the
 * response timeout in milliseconds.
 */
package com.garletia.connectors.xeroaccounting.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.PageNumberPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.metadata.GetPaymentsPagingMetadataResolver;

import java.util.function.Function;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetPaymentsOperation extends BaseRestOperation {

  /**
   * Each builder made by the request factory uses this format for its query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime injects this field; it stays null on an instance the runtime did not create, and
   * getPayments hands it straight to the paging provider.
   */
  @Inject private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Payments")
  @Summary("Retrieves payments for invoices and credit notes.")
  @OutputResolver(
      output = GetPaymentsPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getPayments(@Config RestConfiguration config,
     @Optional @DisplayName("where") @Summary("Filter by an element.") String where,
     @Optional @DisplayName("order") @Summary("Order by an element.") String order,
     @Optional(defaultValue = "1") @DisplayName("page") @Summary("Up to 100 payments will be" +
     " returned in a single API call.") Integer page,
     @DisplayName("Xero tenant id") @Summary("Xero identifier for Tenant") String xeroTenantId,
     @Optional @DisplayName("If Modified Since") @Summary("Only records created or modified " +
     "since this timestamp will be returned.") String ifModifiedSince,
     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
     StreamingHelper streamingHelper) {

  // A function rather than one ready builder, so that each call binds the base URI of whichever
  // connection is passed in. No page query parameter is added here; the page value goes to the
  // provider instead.
  Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
    String requestPath = "/Payments";
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
    HttpConstants.Method.GET, parameters)
    .setQueryParamFormat(QUERY_PARAM_FORMAT)
    .addHeader("accept", "application/json")
    .addQueryParam("where", where)
    .addQueryParam("order", order)
    .addHeader("xero-tenant-id", xeroTenantId)
    .addHeader("If-Modified-Since", ifModifiedSince != null ? String
            .valueOf(ifModifiedSince) : null);
    return builder; };
    // The string "#[payload.Payments]" is given to the provider along with expressionLanguage; the
    // timeout is read from overrides once, when the provider is created.
    return new PageNumberPagingProvider("page", null, page, requestFactory, expressionLanguage, streamingHelper, "#[payload.Payments]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis()); }
}
