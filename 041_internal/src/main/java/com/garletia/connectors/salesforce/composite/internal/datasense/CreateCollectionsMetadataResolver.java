/*
 * Supplies fixed metadata for creating a collection of records. The input is an object with an
 * allOrNone flag and a records array, and the output is a single result object with id, success
 * and errors. Neither method uses the key argument.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * This class is responsible of retrieving input and output metadata for creating collections of records.
 */
public class CreateCollectionsMetadataResolver extends AbstractMetadataResolver implements
    InputTypeResolver<String>, OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return CreateCollectionsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    ObjectTypeBuilder objectTypeBuilder =
        metadataContext.getTypeBuilder().objectType().id("Composite Collection");

    objectTypeBuilder.addField().key("allOrNone").label("allOrNone").value().booleanType().id("allOrNone");
    // Records are objects with no declared fields, so the type accepts any record shape.
    objectTypeBuilder.addField().key("records").label("records").value().arrayType().of().objectType().id("records");
    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    ObjectTypeBuilder objectTypeBuilder =
        metadataContext.getTypeBuilder().objectType().id("Create Collections Result");

    objectTypeBuilder.addField().key("id").label("id").value().stringType().id("id");
    objectTypeBuilder.addField().key("success").label("success").value().booleanType().id("success");
    // errors is an array of objects with no declared fields.
    objectTypeBuilder.addField().key("errors").label("errors").value().arrayType().of().objectType().id("errors");

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    // Category name that groups this resolver's metadata.
    return "CreateCollectionsMetadataCategory";
  }
}
