// Stand-in for the Mule runtime API: InputTypeResolver.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;

/** Resolves the type of an input parameter for a metadata key. */
public interface InputTypeResolver<T> extends NamedTypeResolver {

  MetadataType getInputMetadata(MetadataContext context, T key) throws MetadataResolvingException, ConnectionException;
}
