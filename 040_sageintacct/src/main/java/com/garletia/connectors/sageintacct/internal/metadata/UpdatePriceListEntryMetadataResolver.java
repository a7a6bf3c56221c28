/*
 * Static output resolver in the PriceListEntry category that declares a void JSON output type, so
 * the operation it serves gets no typed output payload; the resolver name is this class's fully
 * qualified name.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.VoidTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public class UpdatePriceListEntryMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public String getCategoryName() {
    return "PriceListEntry";
  }


  @Override
  public String getResolverName() {
    return UpdatePriceListEntryMetadataResolver.class.getName();
  }


  @Override
  public MetadataType getStaticMetadata() {
    return new VoidTypeBuilder(MetadataFormat.JSON).build();
  }

}
