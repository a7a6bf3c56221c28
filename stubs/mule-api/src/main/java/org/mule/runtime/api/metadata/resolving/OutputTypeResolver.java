// Stand-in for the Mule runtime API: OutputTypeResolver.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;

/** Resolves the output type of a component for a metadata key. */
public interface OutputTypeResolver<T> extends NamedTypeResolver {

  MetadataType getOutputType(MetadataContext context, T key) throws MetadataResolvingException, ConnectionException;
}
