/*
 * Lists the customer records of one company as pages. The method builds three inputs for the
 * shared ListEntitiesOperation: an entity parameter naming "customers", common query parameters
 * whose filter is built from the optional number, display name and type inputs, and empty
 * non-entity request parameters. These go with the specialist configuration held by the citizen
 * config and the chosen company. The paging provider that comes back is wrapped in
 * CitizenPagingProviderWrapper, which is what the runtime pages through with
 * MicrosoftRestConnection instances. No state is kept between calls.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectors.dynamics365bc.citizen.api.enums.CustomerTypeEnum;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.CommonQueryParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.ExpandableEntityParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.Operation;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarFilterQueryBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.CustomerTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.PagedCustomerSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.GetODataErrorProvider;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * This class is a container for citizen developer operations, every public method in this class will be taken as an extension operation.
 */
public class GetCustomersOperation extends BaseRestOperation {
    /**
     * GetODataErrorProvider maps failures, CustomerTypeMetadataResolver supplies the output
     * metadata, and PagedCustomerSampleDataProvider supplies the design-time sample data.
     * companyId is the metadata key, and its values are offered by
     * DelegateCompanyNameValueProvider. Expressions are not supported for companyId, so the
     * company must be a fixed value chosen at design time rather than computed per message. Only
     * companyId is required; the three filter inputs may be left unset.
     */
    @Throws(GetODataErrorProvider.class)
    @DisplayName("Get Customers")
    @OutputResolver(output = CustomerTypeMetadataResolver.class)
    @SampleData(PagedCustomerSampleDataProvider.class)
    public PagingProvider<MicrosoftRestConnection, TypedValue<String>> getCustomers(
            @Config CitizenMicrosoftDynamics365Configuration config,
            @DisplayName("Company") @Summary("Name of the Company that the action should apply to")
            @OfValues(DelegateCompanyNameValueProvider.class)
            @Expression(ExpressionSupport.NOT_SUPPORTED)
            @MetadataKeyId String companyId,
            @DisplayName("Customer Number")
            @Optional String number,
            @DisplayName("Customer Display Name")
            @Optional String displayName,
            @DisplayName("Customer Type")
            @Optional CustomerTypeEnum type) {
        // Each filter input is handed to the builder as is, even when null, with EQUALS as the
        // operator, so SidecarFilterQueryBuilder decides what an unset input adds. type is passed
        // as the enum constant itself, not as a string. For example, with only number set, the
        // builder receives one value and two nulls, in the order number, displayName, type. The
        // trailing 20 is the same literal used by the other list operations in this package.
        return new CitizenPagingProviderWrapper(SpecialistOperations.getListEntitiesOperation()
                .listEntities(config.getSpecialist(), companyId, new ExpandableEntityParamsBuilder()
                        .withEntity("customers")
                        .build(), new CommonQueryParamsBuilder()
                        .withFilterQueryParam(new SidecarFilterQueryBuilder()
                                .and("number", Operation.EQUALS, number)
                                .and("displayName", Operation.EQUALS, displayName)
                                .and("type", Operation.EQUALS, type)
                                .build()).build(), new NonEntityRequestParameters(), 20));
    }
}
