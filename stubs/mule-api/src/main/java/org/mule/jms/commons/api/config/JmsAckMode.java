// Stand-in for the Mule JMS commons: JmsAckMode.
package org.mule.jms.commons.api.config;

import javax.jms.Session;

/** How received messages are acknowledged; the value is a {@link Session} acknowledge mode. */
public interface JmsAckMode {
  int getAckModeValue();

  /** True when the listener acknowledges each message after it was processed. */
  default boolean isManual() {
    return getAckModeValue() == Session.CLIENT_ACKNOWLEDGE;
  }
}
