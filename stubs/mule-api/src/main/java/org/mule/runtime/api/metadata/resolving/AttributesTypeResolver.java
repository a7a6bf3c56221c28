// Stand-in for the Mule runtime API: AttributesTypeResolver.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;

/** Resolves the attributes type of a component's output for a metadata key. */
public interface AttributesTypeResolver<T> extends NamedTypeResolver {

  MetadataType getAttributesType(MetadataContext context, T key) throws MetadataResolvingException, ConnectionException;
}
