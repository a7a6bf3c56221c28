/*
 * Shares the List category with ListMetadataResolver but reports its own resolver name, and its
 * output type is fixed regardless of context or key.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class NativeListQueryMetadataResolver implements OutputTypeResolver<String>{

  @Override
  public String getCategoryName() {
    return "List";
  }

  @Override
  public String getResolverName() {
    return "NativeListQueryResolver";
    }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String metadataKey)
      throws MetadataResolvingException, ConnectionException {
    // Nothing is read from the context, so no SharePoint call happens for any key.
    return null;
  }  
}
