/*
 * Customer listener that uses the shared base for start, poll, rejection and stop. It supplies
 * only the customers resource path, the customer output metadata resolver and the customer sample
 * data.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.source.impl;

import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.CustomerSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.source.CitizenPollingSourceWrapper;
import com.garletia.connectors.dynamics365bc.internal.metadata.source.SimpleCustomerTypeMetadataResolver;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MediaType("application/json")
@DisplayName("On New or Updated Customer")
@Alias("c-on-new-or-updated-customer-listener")
@MetadataScope(outputResolver = SimpleCustomerTypeMetadataResolver.class)
@SampleData(CustomerSampleDataProvider.class)
public class CitizenOnNewOrUpdatedCustomerSource extends CitizenPollingSourceWrapper {
    public CitizenOnNewOrUpdatedCustomerSource() {
        // The {id} placeholder is kept as literal text; the base forwards this template to the
        // worker along with the configured company ID.
        super("/companies({id})/customers");
    }
}
