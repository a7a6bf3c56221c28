package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * OutputType resolver that resolves the POST RETRIEVE SOBJECT metadata information.
 * 
 */
public class PostRetrieveMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PostRetrieveMetadataResolver.class.getName();
  }

  /**
   * Returns the metadata of the input data structure that this operation expects to receive. Dynamic metadata is computed for
   * this operation: see {@link #getOutputType(MetadataContext, String)}.
   *
   * @param metadataContext context information required to retrieve metadata
   */
  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String s) {
    // The input is the shared post-operation shape and ignores the key.
    return getInputMetadataForPostOperation(metadataContext.getTypeBuilder());
  }

  /**
   * Returns the MetadataType for the output data structure that this operation generates, given a certain metadata key. The
   * SObject's field metadata is obtained through the metadata service.
   *
   * @param metadataContext context information required to retrieve metadata
   * @param s               the metadata key
   * @return the output metadata for the given key
   * @throws MetadataResolvingException
   * @throws ConnectionException
   */
  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String s)
      throws MetadataResolvingException, ConnectionException {

    // The visitor writes the SObject fields for key s into this same builder after attributes is
    // added. build() must therefore run only after generateOutputMetadataType, or those fields are
    // lost.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("PostRetrieveResult");

    // Let's add the "attributes" element that provides type and url details of the SObject
    ObjectTypeBuilder attributesObjectTypeBuilder = objectTypeBuilder.addField().key("attributes").value().objectType();
    attributesObjectTypeBuilder.addField().key("type").value().stringType();
    attributesObjectTypeBuilder.addField().key("url").value().stringType();

    // Obtain the metadata service
    MetadataService metadataService = getMetadataService(metadataContext);

    // Initialize data sense complex object metadata visitor
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext, objectTypeBuilder);

    // Generate / visit output type metadata
    generateOutputMetadataType(s, metadataService, dataSenseObjectMetadataVisitor);

    // Generate and return the output metadata model
    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "PostRetrieveMetadataCategory";
  }
}
