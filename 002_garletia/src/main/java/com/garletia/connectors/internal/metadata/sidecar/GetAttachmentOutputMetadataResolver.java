package com.garletia.connectors.internal.metadata.sidecar;

import com.garletia.connectors.api.EmailAttachment;

import org.mule.metadata.api.ClassTypeLoader;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * Metadata resolver for the body of a get attachment message operation.
 * <p>
 * The output type is resolved from the {@link EmailAttachment} class.
 */
public class GetAttachmentOutputMetadataResolver implements OutputTypeResolver<String> {

  @Override
  public String getCategoryName() {
    return "citizen-attachment-type-resolver";
  }

  @Override
  public String getResolverName() {
    return OutputTypeResolver.super.getResolverName();
  }

  /**
   * The key is ignored: every call yields the same type, loaded by reflection from the
   * EmailAttachment class rather than from a JSON schema.
   */
  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key) {
    ClassTypeLoader builder = metadataContext.getTypeLoader();
    return builder.load(EmailAttachment.class);
  }
}
