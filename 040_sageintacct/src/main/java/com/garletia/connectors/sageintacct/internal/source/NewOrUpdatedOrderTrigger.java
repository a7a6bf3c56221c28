/*
 * Emits sodocument records of the chosen type as JSON when created or modified, keyed on
 * WHENMODIFIED. The order metadata resolver supplies both the output type and the type keys.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.metadata.OrderMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetOrdersSampleDataProvider;

import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@DisplayName("New or Updated Order")
@MediaType("application/json")
@MetadataScope(outputResolver = OrderMetadataResolver.class, keysResolver=OrderMetadataResolver.class)
@SampleData(value = GetOrdersSampleDataProvider.class)
public class NewOrUpdatedOrderTrigger extends AbstractOrderTrigger {


    /**
     * The same field is sent with the watermark, used for sorting, and read from each item as its
     * watermark.
     */
    @Override
    protected String getWatermarkField() {
        return "WHENMODIFIED";
    }
}
