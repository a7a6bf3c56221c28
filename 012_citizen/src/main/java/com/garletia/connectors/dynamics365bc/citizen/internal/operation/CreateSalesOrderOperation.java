/*
 * Exposes a Create Sales Order operation that, unlike the other create operations, builds and
 * sends its own POST request. The header fields, the ship-to and sell-to groups and the order
 * lines are assembled into one JSON body. A RestRequestBuilder then targets the salesOrders
 * collection of the chosen company and asks for the lines to be expanded in the response. The
 * inherited doRequest executes it with the config's response timeout and delivers the result
 * through the completion callback.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.api.model.Recipient;
import com.garletia.connectors.dynamics365bc.citizen.api.model.SalesOrderLine;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.SalesOrderTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.SalesOrderSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.CurrencyCodeValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.PaymentTermsValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.ShipmentMethodValueProvider;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.CreateODataErrorProvider;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.mule.sdk.api.annotation.param.ParameterGroup;

/**
 * The base class supplies doRequest and the QUERY_PARAM_FORMAT constant used below, so this
 * operation depends on the inheritance, unlike its sibling create operations.
 */
public class CreateSalesOrderOperation extends BaseRestOperation {

  @Throws(CreateODataErrorProvider.class)
  @DisplayName("Create Sales Order")
  @MediaType("application/json")
  @OutputResolver(output = SalesOrderTypeMetadataResolver.class)
  @SampleData(value = SalesOrderSampleDataProvider.class)
  public void createSalesOrder(@Config CitizenMicrosoftDynamics365Configuration config,
                               @Connection MicrosoftRestConnection connection,
                               @MetadataKeyId @Expression(
                                   ExpressionSupport.NOT_SUPPORTED) @OfValues(
                                       DelegateCompanyNameValueProvider.class) @DisplayName(
                                           "Company") @Summary(
                                               "Name of the Company that the action should apply to") String companyId,
                               @Optional String externalDocumentNumber, @Optional LocalDate orderDate,
                               @Optional LocalDate postingDate, String customerNumber,
                               @Optional @OfValues(
                                   CurrencyCodeValueProvider.class) String currencyCode,
                               @Optional @OfValues(PaymentTermsValueProvider.class) String paymentTerms,
                               @Optional @OfValues(
                                   ShipmentMethodValueProvider.class) String shipmentMethod,
                               @Optional String salesPerson, @Optional boolean partialShipping,
                               @Optional LocalDate requestedDeliveryDate, @Optional Float discountAmount,
                               @Optional boolean fullyShipped, @Optional String phoneNumber, @Optional String email,
                               @Optional String billToCustomerNumber,
                               @Optional @ParameterGroup(name = "Ship To", showInDsl = true) Recipient shipTo,
                               @Optional @ParameterGroup(name = "Sell To", showInDsl = true) Recipient sellTo,
                               @Optional @NullSafe List<SalesOrderLine> salesOrderLines,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // currencyCode is sent as currencyId here, as in the customer operations.
    TypedValue<InputStream> jsonBody = SidecarRequestBuilder.builder()
        .withParam("externalDocumentNumber", externalDocumentNumber)
        .withParam("orderDate", orderDate)
        .withParam("postingDate", postingDate)
        .withParam("customerNumber", customerNumber)
        .withParam("currencyId", currencyCode)
        .withParam("paymentTermsId", paymentTerms)
        .withParam("shipmentMethodId", shipmentMethod)
        .withParam("salesperson", salesPerson)
        .withParam("partialShipping", partialShipping)
        .withParam("requestedDeliveryDate", requestedDeliveryDate)
        .withParam("discountAmount", discountAmount)
        .withParam("fullyShipped", fullyShipped)
        .withParam("phoneNumber", phoneNumber)
        .withParam("email", email)
        .withParam("billToCustomerNumber", billToCustomerNumber)
        .withUnpacked("shipTo", shipTo, Recipient.class)
        .withUnpacked("sellTo", sellTo, Recipient.class)
        .withParam("salesOrderLines", salesOrderLines.stream()
            .map(salesOrderLine -> salesOrderLine.toTypedValueIs(connection))
            .collect(Collectors.toList()))
        .build(connection);

    // The path template is filled with companyId and salesOrders, so a company id abc gives
    // /companies(abc)/salesOrders under the connection's base URI. The $expand query asks the
    // service to include the created lines in its response, and the body's streaming type comes
    // from the configuration override.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/companies({id})/{entity}",
                                                        HttpConstants.Method.POST,
                                                        new NonEntityRequestParameters())
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addQueryParam("$expand", "salesOrderLines")
                                                            .addHeader("accept", "application/json")
                                                            .setBody(jsonBody, config.getConfigurationOverride()
                                                                .getStreamingType())
                                                            .addUriParam("id", companyId)
                                                            .addUriParam("entity", "salesOrders");

    // doRequest gets the specialist from the config and the response timeout in milliseconds from
    // the same override that set the streaming type. The callback passed in is what completes the
    // operation, since this method returns nothing.
    doRequest(config.getSpecialist(), connection, builder,
              config.getConfigurationOverride().getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
