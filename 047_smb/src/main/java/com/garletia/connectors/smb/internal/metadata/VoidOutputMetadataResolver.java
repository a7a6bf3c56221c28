/*
 * Reports an operation's output type as an empty Java object type under the SMB category.
 */
package com.garletia.connectors.smb.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class VoidOutputMetadataResolver implements OutputTypeResolver<Object> {

  @Override
  public String getCategoryName() {
    return "SMB";
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, Object key) {
    // Context and key are ignored, so every call yields the same object type with no fields.
    ObjectTypeBuilder outputBuilder = BaseTypeBuilder.create(MetadataFormat.JAVA).objectType();

    return outputBuilder.build();
  }

  @Override
  public String getResolverName() {
    return "SMB-void-outputResolver";
  }
}
