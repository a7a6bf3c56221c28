/*
 * Emits item records as JSON when they are created or modified. WHENMODIFIED is the watermark
 * field: it is sent in the request, used for sorting, and read back as each item's watermark.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.metadata.ProductMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetProductsSampleDataProvider;

import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@DisplayName("New or Updated Product")
@MediaType("application/json")
@MetadataScope(outputResolver = ProductMetadataResolver.class)
@SampleData(value = GetProductsSampleDataProvider.class)
public class NewOrUpdatedProductTrigger extends AbstractProductTrigger {

  /**
   * Also substituted into the watermark expression when the trigger is constructed.
   */
  @Override
  protected String getWatermarkField() {
    return "WHENMODIFIED";
  }
}
