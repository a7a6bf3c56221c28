// Stand-in for the Mule runtime API: CachedConnectionProvider.
package org.mule.runtime.api.connection;

/** A provider whose connection is created once and shared. */
public interface CachedConnectionProvider<C> extends ConnectionProvider<C> {
}
