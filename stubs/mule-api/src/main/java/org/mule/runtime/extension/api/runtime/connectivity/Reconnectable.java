// Stand-in for the Mule extension API: Reconnectable.
package org.mule.runtime.extension.api.runtime.connectivity;

import org.mule.runtime.api.connection.ConnectionException;

/** A component, usually a source, that reconnects by itself after a connection failure. */
public interface Reconnectable {

  void reconnect(ConnectionException exception, ReconnectionCallback reconnectionCallback);
}
