// Stand-in for the Mule SDK API: MetadataContext.
package org.mule.sdk.api.metadata;

import java.util.Optional;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.runtime.api.connection.ConnectionException;

/** What a metadata resolver gets: the configuration, a connection and a type builder. */
public interface MetadataContext {

  <C> Optional<C> getConfig();

  <C> Optional<C> getConnection() throws ConnectionException;

  BaseTypeBuilder getTypeBuilder();
}
