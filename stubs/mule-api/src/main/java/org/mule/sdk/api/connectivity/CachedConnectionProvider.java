// Stand-in for the Mule SDK API: CachedConnectionProvider.
package org.mule.sdk.api.connectivity;

import org.mule.runtime.api.connection.ConnectionException;

/** A connection provider whose connection is created once per configuration and shared. */
public interface CachedConnectionProvider<C> {

  C connect() throws ConnectionException;

  void disconnect(C connection);

  ConnectionValidationResult validate(C connection);
}
