// Stand-in for the Mule SDK API: OutputTypeResolver.
package org.mule.sdk.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.sdk.api.metadata.MetadataContext;

/** Resolves the output type of a component for a metadata key of type {@code K}. */
public interface OutputTypeResolver<K> {

  String getCategoryName();

  default String getResolverName() {
    return "";
  }

  MetadataType getOutputType(MetadataContext context, K key) throws MetadataResolvingException, ConnectionException;
}
