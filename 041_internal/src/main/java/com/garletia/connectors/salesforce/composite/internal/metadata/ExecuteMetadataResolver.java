/*
 * Supplies the execute operation's types and never uses the key. The input reuses the base builder
 * from AbstractMetadataResolver, and the output is a batch result object.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * Metadata Resolver of the execute operation
 */
public class ExecuteMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String> {

  @Override
  public String getResolverName() {
    return ExecuteMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    // Fills both inherited builders; building baseObjectTypeBuilder yields method, url and a
    // richInput object with no fields, since nothing is added to richObjectTypeBuilder here.
    initializeBaseObjectTypeBuilder(metadataContext);

    return baseObjectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("ExecuteCompositeBatchResult");

    objectTypeBuilder.addField().key("hasErrors").value().booleanType();

    // results is an array of objects with id result, each holding a numeric statusCode and an open
    // result object, the same pair that getInputMetadataForPostOperation builds.
    ObjectTypeBuilder resultObjectTypeBuilder =
        objectTypeBuilder.addField().key("results").value().arrayType().of().objectType().id("result");

    resultObjectTypeBuilder.addField().key("statusCode").value().numberType();
    resultObjectTypeBuilder.addField().key("result").value().objectType();

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "ExecuteMetadataResolver";
  }
}
