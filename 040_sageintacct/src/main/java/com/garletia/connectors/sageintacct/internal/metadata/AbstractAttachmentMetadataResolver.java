/*
 * Base for attachment metadata resolvers: subclasses name the operation, and these helpers add
 * string fields and an attachments array to an object type under construction.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.runtime.api.metadata.resolving.NamedTypeResolver;

public abstract class AbstractAttachmentMetadataResolver implements NamedTypeResolver {

  protected abstract String getOperation();

  protected void addStringField(ObjectTypeBuilder builder, String key, String label, String description) {
    builder.addField().key(key).label(label).description(description).value().stringType().build();
  }

  protected void addAttachments(ObjectTypeBuilder builder) {
    // The attachments field is an array of objects; addStringField is reused on the item type,
    // giving each item name, extension and Base64 data strings.
    ObjectTypeBuilder attachment = builder.addField().key("attachments").label("Attachments")
        .description("Files attached.").value().arrayType().of().objectType();
    addStringField(attachment, "attachmentname", "Attachment Name", "File name, without extension.");
    addStringField(attachment, "attachmenttype", "Attachment Type", "File extension.");
    addStringField(attachment, "attachmentdata", "Attachment Data", "Base64-encoded content.");
  }
}
