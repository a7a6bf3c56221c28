/*
 * Updates one customer record of a company. The method first gathers its field inputs into a JSON
 * body with SidecarRequestBuilder, using the connection. It then passes that body, with the
 * company, entity id, ETag, specialist configuration and configuration override, to the shared
 * UpdateEntityOperation. The result is not returned; it reaches the caller through the
 * CompletionCallback as an InputStream payload with HttpResponseAttributes, which is why the
 * method returns void. UpdateODataErrorProvider maps errors.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.api.enums.CustomerBlockedEnum;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.CustomerTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.CurrencyCodeValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.PaymentMethodValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.PaymentTermsValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.ShipmentMethodValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.TaxAreaValueProvider;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.UpdateODataErrorProvider;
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

/**
 * This class is a container for citizen developer operations, every public method in this class will be taken as an extension operation.
 */
public class UpdateCustomerOperation extends BaseRestOperation {
    /**
     * companyId, entityId and etag are required, and every other field is optional, so an update
     * may carry any subset of fields. The ETag is passed unchanged to updateEntity along with the
     * entity id. type is a plain String here, unlike the enum used by Get Customers, so it goes
     * into the body without conversion. blocked is the only enum input.
     * CustomerTypeMetadataResolver describes the output, declared as application/json.
     */
    @Throws(UpdateODataErrorProvider.class)
    @DisplayName("Update Customer")
    @MediaType("application/json")
    @OutputResolver(output = CustomerTypeMetadataResolver.class)
    public void updateCustomer(
            @Config CitizenMicrosoftDynamics365Configuration config,
            @Connection MicrosoftRestConnection connection,
            @DisplayName("Company") @Summary("Name of the Company that the action should apply to")
            @OfValues(DelegateCompanyNameValueProvider.class)
            @Expression(ExpressionSupport.NOT_SUPPORTED)
            @MetadataKeyId String companyId,
            @DisplayName("Entity ID") String entityId,
            @DisplayName("ETag") String etag,
            @Optional String number,
            @Optional String displayName,
            @Optional String type,
            @Optional String addressLine1,
            @Optional String addressLine2,
            @Optional String city,
            @Optional String state,
            @Optional String country,
            @Optional String postalCode,
            @Optional String phoneNumber,
            @Optional String email,
            @Optional String website,
            @Optional String salespersonCode,
            @Optional Integer creditLimit,
            @Optional Boolean taxLiable,
            @Optional @OfValues(TaxAreaValueProvider.class) String taxArea,
            @Optional String taxRegistrationNumber,
            @Optional @OfValues(CurrencyCodeValueProvider.class) String currencyCode,
            @Optional @OfValues(PaymentTermsValueProvider.class) String paymentTerms,
            @Optional @OfValues(ShipmentMethodValueProvider.class) String shipmentMethod,
            @Optional @OfValues(PaymentMethodValueProvider.class) String paymentMethod,
            @Optional CustomerBlockedEnum blocked,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The JSON body uses entity field names, and the lookup inputs map to their id fields, for
        // example taxArea maps to taxAreaId and currencyCode maps to currencyId. creditLimit
        // and taxLiable are null when unset, so they are not sent. blocked is sent as its enum value,
        // or as null when unset.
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
        // The body must be built before this call because it is one of its arguments, and the same
        // connection is given to both steps. Unlike the list operations, this call also receives
        // config.getConfigurationOverride() and the StreamingHelper. The callback is handed over
        // instead of being completed here, so success or failure is signalled only from within
        // updateEntity.
        SpecialistOperations.getUpdateEntityOperation().updateEntity(config.getSpecialist(), connection, companyId, "customers", entityId, etag,
                jsonBody, new NonEntityRequestParameters(), config.getConfigurationOverride(), streamingHelper, callback
        );
    }
}
