/*
 * Returns fixed types for a collection update that do not depend on the key: the input is an
 * object with an "allOrNone" flag and a "records" array. The output is a single result object with
 * id, success, errors and warnings. Neither method reads the key or contacts the org.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class UpdateCollectionsMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return UpdateCollectionsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("Composite Collection");
    objectTypeBuilder.addField().key("allOrNone").label("allOrNone").value().booleanType().id("allOrNone");
    // Record elements get a type id but no declared fields, so the type does not fix which sObject
    // fields a record carries.
    objectTypeBuilder.addField().key("records").label("records").value().arrayType().of()
        .objectType().id("records");

    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    // Describes one result entry with its own fields, not a list of entries.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("Update Collections Result");
    objectTypeBuilder.addField().key("id").label("id").value().stringType().id("id");
    objectTypeBuilder.addField().key("success").label("success").value().booleanType().id("success");
    // errors and warnings are likewise arrays of objects with no declared fields.
    objectTypeBuilder.addField().key("errors").label("errors").value().arrayType().of()
        .objectType().id("errors");
    objectTypeBuilder.addField().key("warnings").label("warnings").value().arrayType().of()
        .objectType().id("warnings");

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "UpdateCollectionsMetadataCategory";
  }
}
