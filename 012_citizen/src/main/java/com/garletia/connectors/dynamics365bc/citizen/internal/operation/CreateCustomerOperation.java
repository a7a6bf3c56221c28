/*
 * Exposes a Create Customer operation that gathers customer fields into a JSON body and hands it
 * to a shared create operation, together with the chosen company and the customers entity set. The
 * method builds the body against the connection first and then delegates. It returns nothing, so
 * the outcome, the response stream and its HTTP attributes, reaches the caller through the
 * completion callback. Output metadata and sample data come from the customer resolver and the
 * sample provider named in the annotations.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.api.enums.CustomerBlockedEnum;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.CustomerTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.CustomerSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.CurrencyCodeValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.PaymentMethodValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.PaymentTermsValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.ShipmentMethodValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.TaxAreaValueProvider;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.CreateODataErrorProvider;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;

import java.io.InputStream;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * No inherited member of the base REST operation is called in this class; the request is issued by
 * the shared create operation instead.
 */
public class CreateCustomerOperation extends BaseRestOperation {

  /**
   * companyId is the metadata key that drives the output resolver, and it cannot be an expression,
   * so it is a fixed value picked from the company value provider. creditLimit and taxLiable are
   * primitives and can never be null, so when left unset the builder still receives their Java
   * defaults, 0 and false; every other optional field arrives as null when unset. Besides the
   * renames noted below, paymentTerms, shipmentMethod and paymentMethod also go out with an Id
   * suffix, and blocked is sent as its enum value, with the null check keeping an unset status
   * from throwing.
   */
  @Throws(CreateODataErrorProvider.class)
  @DisplayName("Create Customer")
  @MediaType("application/json")
  @OutputResolver(output = CustomerTypeMetadataResolver.class)
  @SampleData(value = CustomerSampleDataProvider.class)
  public void createCustomer(@Config CitizenMicrosoftDynamics365Configuration config,
                             @Connection MicrosoftRestConnection connection,
                             @MetadataKeyId @Expression(
                                 ExpressionSupport.NOT_SUPPORTED) @OfValues(
                                     DelegateCompanyNameValueProvider.class) @DisplayName(
                                         "Company") @Summary(
                                             "Name of the Company that the action should apply to") String companyId,
                             @Optional String number, @Optional String displayName, @Optional String type,
                             @Optional String addressLine1, @Optional String addressLine2, @Optional String city,
                             @Optional String state, @Optional String country, @Optional String postalCode,
                             @Optional String phoneNumber, @Optional String email, @Optional String website,
                             @Optional String salespersonCode, @Optional int creditLimit, @Optional boolean taxLiable,
                             @Optional @OfValues(
                                 TaxAreaValueProvider.class) String taxArea,
                             @Optional String taxRegistrationNumber,
                             @Optional @OfValues(CurrencyCodeValueProvider.class) String currencyCode,
                             @Optional @OfValues(PaymentTermsValueProvider.class) String paymentTerms,
                             @Optional @OfValues(ShipmentMethodValueProvider.class) String shipmentMethod,
                             @Optional @OfValues(PaymentMethodValueProvider.class) String paymentMethod,
                             @Optional CustomerBlockedEnum blocked,
                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Body keys must match the service field names, so several parameters are renamed here, for
    // example taxArea goes out as taxAreaId and currencyCode as currencyId.
    TypedValue<InputStream> jsonBody = SidecarRequestBuilder.builder()
        .withParam("number", number)
        .withParam("displayName", displayName)
        .withParam("type", type)
        .withParam("addressLine1", addressLine1)
        .withParam("addressLine2", addressLine2)
        .withParam("city", city)
        .withParam("state", state)
        .withParam("country", country)
        .withParam("postalCode", postalCode)
        .withParam("phoneNumber", phoneNumber)
        .withParam("email", email)
        .withParam("website", website)
        .withParam("salespersonCode", salespersonCode)
        .withParam("creditLimit", creditLimit)
        .withParam("taxLiable", taxLiable)
        .withParam("taxAreaId", taxArea)
        .withParam("taxRegistrationNumber", taxRegistrationNumber)
        .withParam("currencyId", currencyCode)
        .withParam("paymentTermsId", paymentTerms)
        .withParam("shipmentMethodId", shipmentMethod)
        .withParam("paymentMethodId", paymentMethod)
        .withParam("blocked", blocked != null ? blocked.getValue() : null)
        .build(connection);

    // Hands the built body to the shared create operation with the entity set name customers, a
    // fresh NonEntityRequestParameters and both the specialist and the configuration override
    // taken from the config. The callback is passed straight through, and because this method
    // returns nothing it is the only route by which the created customer gets back to the caller.
    // Changing the entity set name here changes which collection under the company receives the
    // body.
    SpecialistOperations.getCreateEntityOperation().createEntity(config.getSpecialist(),
                                                                 connection,
                                                                 companyId,
                                                                 "customers",
                                                                 jsonBody,
                                                                 new NonEntityRequestParameters(),
                                                                 config.getConfigurationOverride(),
                                                                 streamingHelper,
                                                                 callback);
  }

}
