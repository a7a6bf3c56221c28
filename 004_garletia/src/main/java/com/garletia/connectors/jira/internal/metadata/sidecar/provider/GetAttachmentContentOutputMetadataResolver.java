/*
 * Declares the output type of attachment content as the type loaded from BinaryFile, whatever
 * input key is given.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import com.garletia.connectors.jira.api.model.BinaryFile;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class GetAttachmentContentOutputMetadataResolver implements OutputTypeResolver<String> {

  @Override
  public String getCategoryName() {
    return "get-attachment-type-resolver";
  }

  @Override
  public String getResolverName() {
    // Keeps the interface's default resolver name.
    return OutputTypeResolver.super.getResolverName();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String input) {
    return metadataContext.getTypeLoader().load(BinaryFile.class);
  }
}
