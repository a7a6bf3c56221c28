/*
 * Gives the post-update step the shared post-operation input type and the output shape built by
 * getOutputWithStatusResultErrors, both taken from static helpers on AbstractMetadataResolver; the
 * key argument is ignored.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * Because it does not extend AbstractMetadataResolver, it calls the helpers statically and has no
 * key list.
 */
public class PostUpdateMetadataResolver implements InputTypeResolver<String>, OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return PostGetLimitsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String s) {
    return AbstractMetadataResolver.getInputMetadataForPostOperation(metadataContext.getTypeBuilder());
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String s) {
    return AbstractMetadataResolver.getOutputWithStatusResultErrors(metadataContext.getTypeBuilder());
  }

  @Override
  public String getCategoryName() {
    return "PostUpdateMetadataCategory";
  }

}
