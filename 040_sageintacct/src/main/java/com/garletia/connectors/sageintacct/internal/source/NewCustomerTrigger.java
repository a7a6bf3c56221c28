/*
 * Emits customers as JSON keyed on creation time. WHENCREATED is sent with the watermark in each
 * request, serves as the sort field, and is the value each item's watermark is read from.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.metadata.CustomerMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetCustomersSampleDataProvider;

import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@DisplayName("New Customer")
@MediaType("application/json")
@MetadataScope(outputResolver = CustomerMetadataResolver.class)
@SampleData(value = GetCustomersSampleDataProvider.class)
public class NewCustomerTrigger extends AbstractCustomerTrigger {

    /**
     * Changing this value changes both the request and the stored watermark.
     */
    @Override
    protected String getWatermarkField() {
        return "WHENCREATED";
    }

}
