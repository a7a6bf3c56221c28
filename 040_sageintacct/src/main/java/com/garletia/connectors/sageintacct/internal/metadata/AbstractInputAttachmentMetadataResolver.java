/*
 * Input type for attachment operations. The key is ignored, and the result is a JAVA-format object
 * named after getOperation, with four supdoc string fields and the inherited attachments array.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public abstract class AbstractInputAttachmentMetadataResolver extends AbstractAttachmentMetadataResolver
    implements InputTypeResolver<String> {

  @Override
  public String getCategoryName() {
    // Every subclass shares the Attachment category.
    return "Attachment";
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext context, String key) {
    final BaseTypeBuilder baseTypeBuilder = BaseTypeBuilder.create(MetadataFormat.JAVA);
    // Label and id are the same, so an operation named create gives create-attachment.
    final ObjectTypeBuilder result = baseTypeBuilder.objectType().label(getOperation() + "-attachment")
        .id(getOperation() + "-attachment");
    addStringField(result, "supdocid", "Attachment ID", "Attachment ID.");
    addStringField(result, "supdocname", "Attachment Name", "Name of attachment.");
    addStringField(result, "supdocfoldername", "Folder", "Attachments folder.");
    addStringField(result, "supdocdescription", "Description", "Description.");
    addAttachments(result);
    return baseTypeBuilder.build();
  }
}
