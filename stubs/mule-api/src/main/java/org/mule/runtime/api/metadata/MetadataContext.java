// Stand-in for the Mule runtime API: MetadataContext.
package org.mule.runtime.api.metadata;

import java.util.Optional;

import org.mule.metadata.api.ClassTypeLoader;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.runtime.api.connection.ConnectionException;

/** What a metadata resolver gets: the configuration, a connection, a type builder and loader. */
public interface MetadataContext {

  <C> Optional<C> getConfig();

  <C> Optional<C> getConnection() throws ConnectionException;

  BaseTypeBuilder getTypeBuilder();

  ClassTypeLoader getTypeLoader();

  MetadataCache getCache();

  default void dispose() {}
}
