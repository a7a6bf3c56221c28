/*
 * Emits customers as JSON when they are created or modified, using WHENMODIFIED as the watermark
 * field. The same field is sent with the watermark, used for sorting, and read back from each item
 * as its new watermark.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.metadata.CustomerMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetCustomersSampleDataProvider;

import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@DisplayName("New or Updated Customer")
@MediaType("application/json")
@MetadataScope(outputResolver = CustomerMetadataResolver.class)
@SampleData(value = GetCustomersSampleDataProvider.class)
public class NewOrUpdatedCustomerTrigger extends AbstractCustomerTrigger {

    /**
     * Also substituted into the watermark expression when the trigger is constructed.
     */
    @Override
    protected String getWatermarkField() {
        return "WHENMODIFIED";
    }
}
