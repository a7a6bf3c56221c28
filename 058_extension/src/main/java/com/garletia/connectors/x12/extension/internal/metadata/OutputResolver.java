/*
 * Supplies the output metadata type of the read operation by asking ConnectorTypeLoader for the
 * "read" shape, ignoring the metadata key.
 */
package com.garletia.connectors.x12.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * Output for read operation.
 */
public class OutputResolver implements OutputTypeResolver {

  @Override
  public MetadataType getOutputType(final MetadataContext context, Object key) throws MetadataResolvingException {
    return ConnectorTypeLoader.getMetadata(context, ConnectorTypeLoader.OUTPUT_IDENTIFIER);
  }

  @Override
  public String getCategoryName() {
    // The simple class name serves as the category name of this resolver.
    return OutputResolver.class.getSimpleName();
  }

}
