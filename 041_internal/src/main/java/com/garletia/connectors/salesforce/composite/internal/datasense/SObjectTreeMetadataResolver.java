/*
 * Describes a nested sObject tree request. The input type comes from metadata retrieved together
 * with child relationships and walked by a DataSenseObjectMetadataVisitor. The output type has a
 * fixed shape: a boolean "has errors" flag and a "results" array of id and referenceId strings.
 * Two separate depth limits are kept, one for retrieval and one for the visitor.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import com.garletia.connectors.salesforce.composite.internal.datasense.model.InternalMetadataKey;
import com.garletia.connectors.salesforce.composite.internal.datasense.model.ObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.error.exception.MetadataException;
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

public class SObjectTreeMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * Depth passed to the service when child relationships are fetched for the input type.
   */
  private static final int SOBJECT_TREE_MAX_DEPTH = 2;
  /**
   * Limit passed to the visitor's constructor; it is independent of the retrieval depth above, so
   * changing one leaves the other as it is.
   */
  private static final byte METADATA_SOBJECT_TREE_MAX_DEPTH = 4;

  @Override
  public String getResolverName() {
    return SObjectTreeMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    MetadataService metadataService =
        super.getMetadataService(metadataContext);

    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext, METADATA_SOBJECT_TREE_MAX_DEPTH);

    ObjectMetadata objectMetadata;
    try {
      // Unlike the update resolver, this fetch also asks for child relationships and passes
      // SOBJECT_TREE_MAX_DEPTH (2) as the depth.
      objectMetadata = metadataService
          .retrieveInputObjectMetadataWithChildRelationships(new InternalMetadataKey(key, key), SOBJECT_TREE_MAX_DEPTH);
    } catch (MetadataException e) {
      // A MetadataException becomes a resolving error with an UNKNOWN failure code, keeping its
      // message and cause.
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }

    objectMetadata.accept(dataSenseObjectMetadataVisitor);

    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    // The metadata key is used as the type id, so each key yields a type with its own id but the
    // same shape.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id(key);
    objectTypeBuilder.addField().key("has errors").label("has errors").value().booleanType().id("has errors");

    // resultBuilder is the element type of the "results" array; fields added to it below appear on
    // every array element, not on the outer object.
    ObjectTypeBuilder resultBuilder = objectTypeBuilder.addField().key("results").label("results").value()
        .arrayType().of()
        .objectType().id("results");
    resultBuilder.addField().key("id").label("id").value().stringType().id("id");
    resultBuilder.addField().key("referenceId").label("referenceId").value().stringType().id("referenceId");

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "SObjectTreeMetadataCategory";
  }
}
