// Own code: the BouncyCastle provider the signer uses (BCFIPS when installed in FIPS mode), made once.
package com.garletia.connectors.rosettanet.extension.internal.utils;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class RosettaNetBouncyCastleProvider {
  private static Provider provider;

  private RosettaNetBouncyCastleProvider() {
  }

  /**
   * Synchronized so that concurrent first calls create and register only one provider.
   */
  public static synchronized Provider getBouncyCastleProvider() {
    if (provider == null) {
      // When not in FIPS mode, or when BCFIPS is not installed, falls back to a new
      // BouncyCastleProvider. That provider is registered with Security only once.
      provider = FipsUtils.isFipsMode() ? Security.getProvider("BCFIPS") : null;
      if (provider == null) {
        provider = new BouncyCastleProvider();
        Security.addProvider(provider);
      }
    }
    return provider;
  }
}
