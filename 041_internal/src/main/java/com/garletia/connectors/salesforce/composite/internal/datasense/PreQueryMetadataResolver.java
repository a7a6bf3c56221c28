/*
 * Gives the Query operation only an output type: the inherited base object type, prepared by
 * initializeBaseObjectTypeBuilderWithoutRichInput, with the key unused.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * A metadata resolver that is in charge of resolving the metadata for the Query operation
 */
public class PreQueryMetadataResolver extends AbstractMetadataResolver
    implements OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PreQueryMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // Has to run before baseObjectTypeBuilder is built on the next line, since this class never
    // sets that field.
    initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext);
    return baseObjectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "PreQueryMetadataCategory";
  }

}
