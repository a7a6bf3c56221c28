// Stand-in for the Mule SDK API: TypeKeysResolver.
package org.mule.sdk.api.metadata.resolving;

import java.util.Set;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.sdk.api.metadata.MetadataContext;
import org.mule.sdk.api.metadata.MetadataKey;

/** Lists the metadata keys a component offers. */
public interface TypeKeysResolver {

  String getCategoryName();

  default String getResolverName() {
    return "";
  }

  Set<MetadataKey> getKeys(MetadataContext context) throws MetadataResolvingException, ConnectionException;
}
