// Stand-in for the Mule SOAP client API: WssSignSecurityStrategy.
package org.mule.soap.api.security;

import org.mule.soap.api.security.configuration.WssSignConfiguration;
import org.mule.soap.api.security.stores.WssKeyStoreConfiguration;

/** Signs the outgoing messages with a key from a key store. */
public class WssSignSecurityStrategy implements SecurityStrategy {
  private final WssKeyStoreConfiguration keyStoreConfiguration;
  private final WssSignConfiguration signConfiguration;

  public WssSignSecurityStrategy(WssKeyStoreConfiguration keyStoreConfiguration, WssSignConfiguration signConfiguration) {
    this.keyStoreConfiguration = keyStoreConfiguration;
    this.signConfiguration = signConfiguration;
  }

  public WssKeyStoreConfiguration getKeyStoreConfiguration() {
    return keyStoreConfiguration;
  }

  public WssSignConfiguration getSignConfiguration() {
    return signConfiguration;
  }
}
