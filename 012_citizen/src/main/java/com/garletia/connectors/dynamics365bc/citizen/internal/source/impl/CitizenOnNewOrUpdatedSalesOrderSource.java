/*
 * Sales order listener built on the shared base, with the base's start, poll and stop behaviour.
 * It differs from the other listeners only in its path, its metadata resolver and its sample data
 * provider.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.source.impl;

import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.SalesOrderTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.SalesOrderSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.source.CitizenPollingSourceWrapper;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MediaType("application/json")
@DisplayName("On New or Updated Sales Order")
@Alias("c-on-new-or-updated-salesorder-listener")
@MetadataScope(outputResolver = SalesOrderTypeMetadataResolver.class)
@SampleData(SalesOrderSampleDataProvider.class)
public class CitizenOnNewOrUpdatedSalesOrderSource extends CitizenPollingSourceWrapper {
    public CitizenOnNewOrUpdatedSalesOrderSource() {
        // The OData $expand query option asks the service to embed each order's salesOrderLines in
        // the same response. Without it, an order arrives without its lines.
        super("/companies({id})/salesOrders?$expand=salesOrderLines");
    }
}
