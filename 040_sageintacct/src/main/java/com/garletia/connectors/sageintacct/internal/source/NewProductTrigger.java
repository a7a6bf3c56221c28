/*
 * Emits item records as JSON when created, with WHENCREATED as the field sent with the watermark,
 * used for sorting and read back as each item's new watermark.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.metadata.ProductMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetProductsSampleDataProvider;

import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@DisplayName("New Product")
@MediaType("application/json")
@MetadataScope(outputResolver = ProductMetadataResolver.class)
@SampleData(value = GetProductsSampleDataProvider.class)
public class NewProductTrigger extends AbstractProductTrigger {

  /**
   * Also substituted into the watermark expression when the trigger is constructed.
   */
  @Override
  protected String getWatermarkField() {
    return "WHENCREATED";
  }

}
