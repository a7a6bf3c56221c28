// Stand-in for the Mule SDK API: InputTypeResolver.
package org.mule.sdk.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.sdk.api.metadata.MetadataContext;

/** Resolves the type of a parameter for a metadata key of type {@code K}. */
public interface InputTypeResolver<K> {

  String getCategoryName();

  default String getResolverName() {
    return "";
  }

  MetadataType getInputMetadata(MetadataContext context, K key) throws MetadataResolvingException, ConnectionException;
}
