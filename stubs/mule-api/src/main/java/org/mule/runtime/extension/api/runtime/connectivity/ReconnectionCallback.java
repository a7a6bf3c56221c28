// Stand-in for the Mule extension API: ReconnectionCallback.
package org.mule.runtime.extension.api.runtime.connectivity;

import org.mule.runtime.api.connection.ConnectionException;

/** Told by a {@link Reconnectable} component whether it reconnected. */
public interface ReconnectionCallback {

  void success();

  void failed(ConnectionException exception);
}
