/*
 * Provides an output type resolver whose category is reported as ObjectResolver and whose output
 * type takes nothing from the context or key.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class ObjectMetadataResolver implements OutputTypeResolver<String> {

  @Override
  public MetadataType getOutputType(MetadataContext context, String key)
      throws MetadataResolvingException, ConnectionException {
    // No connection is opened and no remote call is made for any key.
    return null;
  }

  @Override
  public String getCategoryName() {
    return "ObjectResolver";
  }

}
