/*
 * Lists the items of one company as pages, filtered by an optional number, display name and item
 * type. The inputs become an entity parameter for "items" and an EQUALS filter over those three
 * fields. These are passed, with the specialist configuration and the company, to the shared
 * ListEntitiesOperation. The paging provider it returns is wrapped in CitizenPagingProviderWrapper
 * for the runtime to consume.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectors.dynamics365bc.citizen.api.enums.ItemTypeEnum;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.CommonQueryParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.ExpandableEntityParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.Operation;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarFilterQueryBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.ItemTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.PagedItemSampleDataProvider;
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
 * Holds no fields, so one instance can serve any number of calls.
 */
public class GetItemsOperation extends BaseRestOperation {

    /**
     * GetODataErrorProvider translates failures, while ItemTypeMetadataResolver and
     * PagedItemSampleDataProvider describe the output and the sample data. companyId is the
     * metadata key; its values come from DelegateCompanyNameValueProvider, and it is fixed at
     * design time because expressions are not supported on it.
     */
    @Throws(GetODataErrorProvider.class)
    @DisplayName("Get Items")
    @OutputResolver(output = ItemTypeMetadataResolver.class)
    @SampleData(PagedItemSampleDataProvider.class)
    public PagingProvider<MicrosoftRestConnection, TypedValue<String>> getItems(
            @Config CitizenMicrosoftDynamics365Configuration config,
            @DisplayName("Company") @Summary("Name of the Company that the action should apply to")
            @OfValues(DelegateCompanyNameValueProvider.class)
            @Expression(ExpressionSupport.NOT_SUPPORTED)
            @MetadataKeyId String companyId,
            @DisplayName("Item Number")
            @Optional String number,
            @DisplayName("Item Display Name")
            @Optional String displayName,
            @DisplayName("Item Type")
            @Optional ItemTypeEnum type) {
        // All three conditions are added in a fixed order with EQUALS, whether or not their value
        // is null, and the builder's result becomes the filter query parameter. type is the
        // ItemTypeEnum constant, and turning it into query text is left to the builder. For
        // example, with only displayName set, the builder receives null, a value, then null.
        return new CitizenPagingProviderWrapper(SpecialistOperations.getListEntitiesOperation()
                .listEntities(config.getSpecialist(), companyId, new ExpandableEntityParamsBuilder()
                        .withEntity("items")
                        .build(), new CommonQueryParamsBuilder()
                        .withFilterQueryParam(new SidecarFilterQueryBuilder()
                                .and("number", Operation.EQUALS, number)
                                .and("displayName", Operation.EQUALS, displayName)
                                .and("type", Operation.EQUALS, type)
                                .build()).build(), new NonEntityRequestParameters(), 20));
    }
}
