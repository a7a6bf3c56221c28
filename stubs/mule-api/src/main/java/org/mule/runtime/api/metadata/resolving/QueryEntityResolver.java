// Stand-in for the Mule runtime API: QueryEntityResolver.
package org.mule.runtime.api.metadata.resolving;

import java.util.Set;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataResolvingException;

/** Lists the entities a query can name and resolves each entity's type. */
public interface QueryEntityResolver extends NamedTypeResolver {

  Set<MetadataKey> getEntityKeys(MetadataContext context) throws MetadataResolvingException, ConnectionException;

  MetadataType getEntityMetadata(MetadataContext context, String key) throws MetadataResolvingException, ConnectionException;
}
