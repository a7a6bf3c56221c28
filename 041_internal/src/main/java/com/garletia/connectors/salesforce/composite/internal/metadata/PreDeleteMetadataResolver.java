package com.garletia.connectors.salesforce.composite.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * OutputType resolver that resolves the PRE Delete SObject result metadata information.
 * 
 */
public class PreDeleteMetadataResolver extends AbstractMetadataResolver
    implements OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PreDeleteMetadataResolver.class.getName();
  }

  /**
   * Returns the MetadataType for the output data structure that this operation generates.
   *
   * @param metadataContext context information required to retrieve metadata
   * @param s               the metadata key
   * @return the output metadata
   * @throws MetadataResolvingException
   * @throws ConnectionException
   */
  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String s)
      throws MetadataResolvingException, ConnectionException {
    // This fills the inherited baseObjectTypeBuilder without rich input. The output depends only
    // on that and never on s. This class resolves no input type.
    initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext);
    // Generate and return the output metadata model
    return baseObjectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "PreDeleteMetadataCategory";
  }
}
