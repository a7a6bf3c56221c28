// Stand-in for the Mule JMS commons: JmsReconnectionManager.
package org.mule.jms.commons.api.connection;

import java.util.concurrent.atomic.AtomicBoolean;

/** Tells whether a configuration's listeners are being reconnected. */
public class JmsReconnectionManager {
  private final AtomicBoolean reconnecting = new AtomicBoolean();

  public boolean isReconnecting() {
    return reconnecting.get();
  }

  public void setReconnecting(boolean value) {
    reconnecting.set(value);
  }
}
