/*
 * Gives the operation's input type by asking ConnectorTypeLoader for the "write" shape built from
 * the config. The metadata key is ignored, so the type depends only on the config.
 */
package com.garletia.connectors.edifact.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public class InputResolver implements InputTypeResolver {

  @Override
  public MetadataType getInputMetadata(MetadataContext context, Object key) throws MetadataResolvingException {
    return ConnectorTypeLoader.getMetadata(context, ConnectorTypeLoader.INPUT_IDENTIFIER);
  }

  @Override
  public String getCategoryName() {
    // The input type is grouped under the EDIFACT category.
    return ConnectorTypeLoader.EDIFACT_LABEL;
  }
}
