/*
 * Lists the sales orders of one company as pages, with their order lines included. The results can
 * be filtered by optional number, status, customer number, customer name and an order date range.
 * The method builds an entity parameter for "salesOrders" with an expand of "salesOrderLines", a
 * filter of six conditions, and empty non-entity request parameters. It passes them, with the
 * specialist configuration and the company, to the shared ListEntitiesOperation. The paging
 * provider it returns is wrapped in CitizenPagingProviderWrapper.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectors.dynamics365bc.citizen.api.enums.StatusEnum;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.CommonQueryParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.ExpandableEntityParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.Operation;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarFilterQueryBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.SalesOrderTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.PagedSalesOrderSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.GetODataErrorProvider;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;

import java.time.LocalDate;
import java.util.Collections;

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
public class GetSalesOrdersOperation {
    /**
     * GetODataErrorProvider maps errors, and SalesOrderTypeMetadataResolver and
     * PagedSalesOrderSampleDataProvider supply the output metadata and sample data. companyId is
     * the only required input; it is chosen from DelegateCompanyNameValueProvider and cannot be
     * set by an expression. The two date inputs are LocalDate values, so they carry no time of
     * day.
     */
    @Throws(GetODataErrorProvider.class)
    @DisplayName("Get Sales Orders")
    @OutputResolver(output = SalesOrderTypeMetadataResolver.class)
    @SampleData(PagedSalesOrderSampleDataProvider.class)
    public PagingProvider<MicrosoftRestConnection, TypedValue<String>> getSalesOrders(
            @Config CitizenMicrosoftDynamics365Configuration config,
            @DisplayName("Company") @Summary("Name of the Company that the action should apply to")
            @OfValues(DelegateCompanyNameValueProvider.class)
            @Expression(ExpressionSupport.NOT_SUPPORTED)
            @MetadataKeyId String companyId,
            @DisplayName("Sales Order Number")
            @Optional String number,
            @DisplayName("Sales Order Status")
            @Optional StatusEnum status,
            @DisplayName("Customer Number")
            @Optional String customerNumber,
            @DisplayName("Customer Name")
            @Optional String customerName,
            @DisplayName("Order Date Before")
            @Optional LocalDate beforeDate,
            @DisplayName("Order Date After")
            @Optional LocalDate afterDate) {
        // Both date inputs filter the same field, orderDate: beforeDate with LESS_OR_EQUAL and
        // afterDate with GREATER_OR_EQUAL. Both ends are therefore inclusive, and setting both
        // gives a closed range; an afterDate later than beforeDate describes a range no date can
        // fall in. The other four conditions use EQUALS, and status is passed as the StatusEnum
        // constant. Collections.singletonList gives a fixed one-element expand list, so expanding
        // another relation needs a different list.
        return new CitizenPagingProviderWrapper(SpecialistOperations.getListEntitiesOperation().listEntities(
                config.getSpecialist(), companyId, new ExpandableEntityParamsBuilder().withEntity("salesOrders")
                        .withExpandQueryParams(Collections.singletonList("salesOrderLines")).build(), new CommonQueryParamsBuilder()
                        .withFilterQueryParam(new SidecarFilterQueryBuilder().and("number", Operation.EQUALS, number)
                                .and("status", Operation.EQUALS, status)
                                .and("customerNumber", Operation.EQUALS, customerNumber)
                                .and("customerName", Operation.EQUALS, customerName)
                                .and("orderDate", Operation.LESS_OR_EQUAL, beforeDate)
                                .and("orderDate", Operation.GREATER_OR_EQUAL, afterDate)
                                .build()).build(), new NonEntityRequestParameters(), 20));
    }
}
