/*
 * Gives fixed input and output types for updating a collection of records, built field by field
 * through MetadataFieldEnum without consulting any metadata service. The input is a Composite
 * Collection with allOrNone and records. The output is an Update Collections Result with id,
 * success, errors and warnings. Neither shape depends on the object name passed in.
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

public class UpdateCollectionsMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return UpdateCollectionsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String objectName)
      throws MetadataResolvingException, ConnectionException {
    // Unlike the upsert resolver, records comes from MetadataFieldEnum by name rather than as an
    // array of a resolved object type.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("Composite Collection");
    MetadataFieldEnum.addMultipleFields(objectTypeBuilder,
                                        "allOrNone",
                                        "records");
    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String objectName)
      throws MetadataResolvingException, ConnectionException {
    // This result carries warnings where the upsert result carries created.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("Update Collections Result");
    MetadataFieldEnum.addMultipleFields(objectTypeBuilder,
                                        "id",
                                        "success",
                                        "errors",
                                        "warnings");
    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "UpdateCollectionsMetadataCategory";
  }
}
