/*
 * Declares a static output type with no content for saving a price list, under the category
 * PriceListCategory. No connection or key is consulted.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.VoidTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public class SavePriceListMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public String getCategoryName() {
    return "PriceListCategory";
  }

  @Override
  public String getResolverName() {
    return SavePriceListMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getStaticMetadata() {
    // A void JSON type tells the runtime that the operation returns no payload.
    return new VoidTypeBuilder(MetadataFormat.JSON).build();
  }
}
