// Stand-in for the Mule SDK API: ChainInputTypeResolver.
package org.mule.sdk.api.metadata.resolving;

import org.mule.metadata.message.api.MessageMetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.sdk.api.metadata.ChainInputMetadataContext;

/** Resolves the message a route's chain receives. */
public interface ChainInputTypeResolver {

  String getCategoryName();

  default String getResolverName() {
    return "";
  }

  MessageMetadataType getChainInputMetadataType(ChainInputMetadataContext context)
      throws MetadataResolvingException, ConnectionException;
}
