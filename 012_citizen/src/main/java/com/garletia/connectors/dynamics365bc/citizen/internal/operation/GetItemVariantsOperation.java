/*
 * Lists the item variants of one company as pages, narrowed by an optional item number. The single
 * method builds an entity parameter for "itemVariants" and a filter with one EQUALS condition on
 * itemNumber. It hands both, with the specialist configuration and the company, to the shared
 * ListEntitiesOperation. The paging provider that comes back is wrapped in
 * CitizenPagingProviderWrapper.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectors.dynamics365bc.citizen.internal.builder.CommonQueryParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.ExpandableEntityParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.Operation;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarFilterQueryBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.ItemVariantTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.PagedItemVariantSampleDataProvider;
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
 * Has no fields; each call creates its own builders, so nothing carries over between invocations.
 */
public class GetItemVariantsOperation extends BaseRestOperation {

    /**
     * GetODataErrorProvider maps errors, and the item variant resolver and sample data provider
     * supply the output metadata and sample data. companyId is the only required input. It must be
     * a literal chosen from DelegateCompanyNameValueProvider's values, since expressions are
     * disabled for it.
     */
    @Throws(GetODataErrorProvider.class)
    @DisplayName("Get Item Variants")
    @OutputResolver(output = ItemVariantTypeMetadataResolver.class)
    @SampleData(PagedItemVariantSampleDataProvider.class)
    public PagingProvider<MicrosoftRestConnection, TypedValue<String>> getItemVariants(
            @Config CitizenMicrosoftDynamics365Configuration config,
            @DisplayName("Company") @Summary("Name of the Company that the action should apply to")
            @OfValues(DelegateCompanyNameValueProvider.class)
            @Expression(ExpressionSupport.NOT_SUPPORTED)
            @MetadataKeyId String companyId,
            @DisplayName("Variant Item Number")
            @Optional String itemNumber) {
        // itemNumber is passed even when null, so an unset input still reaches
        // SidecarFilterQueryBuilder, and that builder decides whether it adds a condition. The
        // string "itemNumber" is the field name placed in the filter, not the display label
        // "Variant Item Number". Only the label can change without changing the filter.
        return new CitizenPagingProviderWrapper(SpecialistOperations.getListEntitiesOperation()
                .listEntities(config.getSpecialist(), companyId, new ExpandableEntityParamsBuilder()
                                .withEntity("itemVariants")
                                .build(),
                        new CommonQueryParamsBuilder()
                                .withFilterQueryParam(new SidecarFilterQueryBuilder()
                                        .and("itemNumber", Operation.EQUALS, itemNumber).build()).build(),
                        new NonEntityRequestParameters(), 20));
    }
}
