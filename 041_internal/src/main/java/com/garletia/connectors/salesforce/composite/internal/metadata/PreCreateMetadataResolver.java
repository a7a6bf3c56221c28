package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * OutputType resolver that resolves the PRE Create SObject result metadata information.
 * 
 */
public class PreCreateMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PreCreateMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    // This must run first. The visitor below is handed super.richObjectTypeBuilder and the result
    // is built from baseObjectTypeBuilder, both inherited fields.
    initializeBaseObjectTypeBuilder(metadataContext);

    // Obtain the metadata service
    MetadataService metadataService = getMetadataService(metadataContext);

    // Initialize data sense complex object metadata visitor
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext, super.richObjectTypeBuilder);

    // Generate / visit output type metadata
    generateOutputMetadataType(key, metadataService, dataSenseObjectMetadataVisitor);

    // Generate and return the output metadata model
    return baseObjectTypeBuilder.build();
  }

  /**
   * The visitor has no target builder here. The input type is whatever generateInputMetadataType
   * returns for the key's SObject.
   */
  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    // Obtain the metadata service
    MetadataService metadataService = getMetadataService(metadataContext);

    // Initialize data sense complex object metadata visitor
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor = new DataSenseObjectMetadataVisitor(metadataContext);

    // Generate / visit input type metadata and return the generated type
    return generateInputMetadataType(key, metadataService, dataSenseObjectMetadataVisitor);
  }

  @Override
  public String getCategoryName() {
    return "PreCreateMetadataCategory";
  }

}
