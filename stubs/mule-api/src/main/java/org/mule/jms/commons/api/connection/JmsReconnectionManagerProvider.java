// Stand-in for the Mule JMS commons: JmsReconnectionManagerProvider.
package org.mule.jms.commons.api.connection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out one {@link JmsReconnectionManager} per configuration name. */
public class JmsReconnectionManagerProvider {
  private final Map<String, JmsReconnectionManager> managers = new ConcurrentHashMap<>();

  public JmsReconnectionManager getReconnectionManager(String configName) {
    return managers.computeIfAbsent(String.valueOf(configName), k -> new JmsReconnectionManager());
  }
}
