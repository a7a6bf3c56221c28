/*
 * Builds the attachment output type locally, without a connection, as a Java-format object named
 * Attachment. The object has record, id, name, folder, description and creator string fields, plus
 * a creation date. Further fields come from the inherited addAttachments, and the operation
 * reported to the parent is get.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class GetAttachmentsResolver extends AbstractAttachmentMetadataResolver implements OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return GetAttachmentsResolver.class.getName();
  }

  @Override
  public String getCategoryName() {
    return "Attachment";
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String key) {
    // This uses the JAVA format, whereas the schema-based resolvers produce JSON.
    final BaseTypeBuilder baseTypeBuilder = BaseTypeBuilder.create(MetadataFormat.JAVA);
    final ObjectTypeBuilder result = baseTypeBuilder.objectType()
        .label("Attachment")
        .id("Attachment".toLowerCase());

    // Keys are lower-cased here, so RECORDNO becomes the key recordno.
    addStringField(result, "RECORDNO".toLowerCase(), "Record Number", "Record number.");
    addStringField(result, "supdocid", "Attachment ID", "Attachment ID.");
    addStringField(result, "supdocname", "Attachment Name", "Name of attachment.");
    addStringField(result, "folder", "Folder", "Attachments folder to create in.");
    addStringField(result, "description", "Description", "Description.");

    // creationdate is the only field added here as a date type, and the other direct fields are
    // strings.
    result.addField()
        .key("creationdate")
        .label("Creating on")
        .description("Creating on.")
        .value()
        .dateType()
        .build();

    addStringField(result, "createdby", "Created by", "Created by.");

    // This must run before build, so that the fields it adds to result are part of the returned
    // type.
    addAttachments(result);
    return baseTypeBuilder.build();
  }

  @Override
  protected String getOperation() {
    return "get";
  }
}
