/*
 * Emits sodocument records of the chosen type as JSON when they are created, keyed on
 * AUWHENCREATED. The order metadata resolver supplies both the output type and the type keys.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.metadata.OrderMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetOrdersSampleDataProvider;

import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@DisplayName("New Order")
@MediaType("application/json")
@MetadataScope(outputResolver = OrderMetadataResolver.class, keysResolver = OrderMetadataResolver.class)
@SampleData(value = GetOrdersSampleDataProvider.class)
public class NewOrderTrigger extends AbstractOrderTrigger {

  /**
   * The customer and product triggers use WHENCREATED; the order trigger reads creation time from
   * this field instead.
   */
  @Override
  protected String getWatermarkField() {
    return "AUWHENCREATED";
  }
}
