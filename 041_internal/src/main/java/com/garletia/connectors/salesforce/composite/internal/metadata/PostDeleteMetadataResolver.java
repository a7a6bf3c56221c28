/*
 * Describes the post-delete operation using only the static helpers of AbstractMetadataResolver,
 * so it neither extends that class nor needs a config or connection, and it ignores the key.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class PostDeleteMetadataResolver implements InputTypeResolver<String>, OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return PostDeleteMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key) {

    return AbstractMetadataResolver.getInputMetadataForPostOperation(metadataContext.getTypeBuilder());
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key) {
    // The output adds an errors array of errorCode and message strings to the statusCode and
    // result pair used for the input.
    return AbstractMetadataResolver.getOutputWithStatusResultErrors(metadataContext.getTypeBuilder());
  }

  @Override
  public String getCategoryName() {
    return "PostDeleteMetadataCategory";
  }

}
