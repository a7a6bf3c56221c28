// Stand-in for the Mule runtime API: PoolingConnectionProvider.
package org.mule.runtime.api.connection;

/** A provider whose connections are pooled. */
public interface PoolingConnectionProvider<C> extends ConnectionProvider<C> {

  default void onBorrow(C connection) {}

  default void onReturn(C connection) {}
}
