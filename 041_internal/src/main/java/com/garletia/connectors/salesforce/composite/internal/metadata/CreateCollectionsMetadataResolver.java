/*
 * Describes the create-collections operation with types that do not depend on the key or on the
 * connection. The input is an object with id Composite Collection holding allOrNone and records.
 * The output is an object with id, success and errors fields.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.model.metadata.MetadataFieldEnum;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class CreateCollectionsMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return CreateCollectionsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    // The field types come from MetadataFieldEnum by key, so they are whatever that enum assigns
    // to allOrNone and records.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("Composite Collection");

    MetadataFieldEnum.addMultipleFields(objectTypeBuilder, "allOrNone", "records");

    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    // The result object carries the same id, success and errors keys as the post-create result.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("Create Collections Result");

    MetadataFieldEnum.addMultipleFields(objectTypeBuilder, "id", "success", "errors");

    return objectTypeBuilder.build();
  }

  /**
   * Category name that keeps this resolver apart from the others.
   */
  @Override
  public String getCategoryName() {
    return "CreateCollectionsMetadataCategory";
  }

}
