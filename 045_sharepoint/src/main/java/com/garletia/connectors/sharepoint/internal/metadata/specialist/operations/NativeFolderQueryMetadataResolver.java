/*
 * Gives the metadata framework a Folder-category output resolver whose reported type does not
 * depend on the context or on the key.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class NativeFolderQueryMetadataResolver implements OutputTypeResolver<String> {

  
    @Override
    public String getCategoryName() {
        return "Folder";
      }

    @Override
    public String getResolverName() {
      return "FolderResolver";
      }

    @Override
    public MetadataType getOutputType(MetadataContext metadataContext, String metadataKey)
        throws MetadataResolvingException, ConnectionException {
      // No connection or service is consulted here, so resolving this type makes no remote call.
      return null;
    }
}
