/*
 * Declares a static output type with no content, under the category DeleteRecordMDResolver. The
 * type is fixed, so no connection or key is consulted.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.VoidTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public class DeleteRecordMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public String getResolverName() {
    return DeleteRecordMetadataResolver.class.getName();
  }

  @Override
  public String getCategoryName() {
    return "DeleteRecordMDResolver";
  }

  @Override
  public MetadataType getStaticMetadata() {
    // A void JSON type tells the runtime that the operation returns no payload.
    return new VoidTypeBuilder(MetadataFormat.JSON).build();
  }

}
