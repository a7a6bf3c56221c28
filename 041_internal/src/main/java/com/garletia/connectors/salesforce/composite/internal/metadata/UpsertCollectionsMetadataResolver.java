/*
 * Builds types for upserting a collection of records of one object. The input wraps the resolved
 * object type in a collection envelope, and the output is a fixed per-record result. The object's
 * type comes first from the inherited generateInputMetadataType, using a MetadataService from the
 * context and a DataSenseObjectMetadataVisitor. That type then becomes the element type of the
 * records array, next to an allOrNone field.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.MetadataFieldEnum;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class UpsertCollectionsMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return UpsertCollectionsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String objectName)
      throws MetadataResolvingException, ConnectionException {
    MetadataService metadataService = getMetadataService(metadataContext);
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor = new DataSenseObjectMetadataVisitor(metadataContext);
    // This type is resolved before the envelope is built because the records array below needs it
    // as its element type.
    MetadataType metadataType =
        super.generateInputMetadataType(objectName, metadataService, dataSenseObjectMetadataVisitor);
    // The envelope id matches the update resolver's input, Composite Collection.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("Composite Collection");
    MetadataFieldEnum.ALL_OR_NONE.addField(objectTypeBuilder);
    // records is added here directly rather than through MetadataFieldEnum, so its items carry the
    // chosen object's type, for example an array of that object's records.
    objectTypeBuilder
        .addField()
        .key("records")
        .label("records")
        .value()
        .arrayType()
        .of(metadataType);
    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String objectName)
      throws MetadataResolvingException, ConnectionException {
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("Upsert Collections Result");
    // The output shape is the same for every object name; it reports created in place of the
    // update result's warnings field.
    MetadataFieldEnum.addMultipleFields(objectTypeBuilder,
                                        "id",
                                        "success",
                                        "errors",
                                        "created");
    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "UpsertCollectionsMetadataCategory";
  }
}
