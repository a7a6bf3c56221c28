// Stand-in for the Mule runtime API: ConnectionProvider.
package org.mule.runtime.api.connection;

/** Creates, validates and releases connections of type {@code C}. */
public interface ConnectionProvider<C> {

  C connect() throws ConnectionException;

  void disconnect(C connection);

  ConnectionValidationResult validate(C connection);
}
