/*
 * Supplies the metadata type of the write operation's content by asking ConnectorTypeLoader for
 * the "write" shape, ignoring the metadata key.
 */
package com.garletia.connectors.x12.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

/**
 * Input for write operation.
 */
public class InputResolver implements InputTypeResolver {

  @Override
  public MetadataType getInputMetadata(final MetadataContext context, Object key) throws MetadataResolvingException {
    return ConnectorTypeLoader.getMetadata(context, ConnectorTypeLoader.INPUT_IDENTIFIER);
  }

  @Override
  public String getCategoryName() {
    // The simple class name serves as the category name of this resolver.
    return InputResolver.class.getSimpleName();
  }
}
