/*
 * Describes the types for an SObject tree operation. The input is the named object expanded
 * through its child relationships, and the output is a fixed result shape. On the input side, the
 * metadata service fetches the object's metadata with children down to a set depth, and a visitor
 * walks that metadata and then emits the type. The output side builds a has-errors flag plus a
 * results array whose items carry id and referenceId, whatever fields the object itself has.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.InternalMetadataKey;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.MetadataFieldEnum;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.ObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;
import org.mule.runtime.extension.api.exception.ModuleException;

public class SObjectTreeMetadataResolver extends AbstractMetadataResolver implements InputTypeResolver<String>,
    OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * Depth passed to the metadata service when it retrieves child relationships; it is kept apart
   * from the visitor's own limit below.
   */
  private static final int SOBJECT_TREE_MAX_DEPTH = 2;
  /**
   * Depth limit handed to the visitor, set at twice the retrieval depth above; the two values are
   * configured independently, so changing one does not change the other.
   */
  private static final byte METADATA_SOBJECT_TREE_MAX_DEPTH = 4;
  @Override
  public String getResolverName() {
    return SObjectTreeMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String objectName)
      throws MetadataResolvingException, ConnectionException {
    MetadataService metadataService = getMetadataService(metadataContext);
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext, METADATA_SOBJECT_TREE_MAX_DEPTH);
    ObjectMetadata objectMetadata;
    try {
      // The same object name fills both parts of the key.
      objectMetadata = metadataService.retrieveInputObjectMetadataWithChildRelationships(new InternalMetadataKey(objectName,
                                                                                                                 objectName),
                                                                                         SOBJECT_TREE_MAX_DEPTH);
    } catch (ModuleException e) {
      // A ModuleException from the service is rethrown as a MetadataResolvingException with
      // FailureCode.UNKNOWN, keeping the message and the original exception as cause.
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
    // The visit runs before generateMetadataType is called on the same visitor instance, so the
    // order of these two lines matters.
    objectMetadata.accept(dataSenseObjectMetadataVisitor);
    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String objectName)
      throws MetadataResolvingException, ConnectionException {
    // The type id is the object name, so each object yields a differently identified output type
    // even though the fields are the same.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id(objectName);
    MetadataFieldEnum.HAS_ERRORS.addField(objectTypeBuilder);
    // resultBuilder points at the element type of the results array, so the fields added next land
    // inside each array item, while the outer builder is the one built and returned.
    ObjectTypeBuilder resultBuilder = objectTypeBuilder
        .addField()
        .key("results")
        .label("results")
        .value()
        .arrayType()
        .of()
        .objectType()
        .id("results");
    MetadataFieldEnum.addMultipleFields(resultBuilder, "id", "referenceId");
    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "SObjectTreeMetadataCategory";
  }

}
