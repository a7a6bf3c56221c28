/*
 * Gives the operation's output type by asking ConnectorTypeLoader for the "read" shape built from
 * the config. The metadata key is ignored, so the type depends only on the config.
 */
package com.garletia.connectors.edifact.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class OutputResolver implements OutputTypeResolver {

  @Override
  public MetadataType getOutputType(MetadataContext context, Object key) throws MetadataResolvingException {
    return ConnectorTypeLoader.getMetadata(context, ConnectorTypeLoader.OUTPUT_IDENTIFIER);
  }

  @Override
  public String getCategoryName() {
    // The output type is grouped under the EDIFACT category.
    return ConnectorTypeLoader.EDIFACT_LABEL;
  }
}
