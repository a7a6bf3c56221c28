// Own code: whether the runtime runs in FIPS mode (javax.mail generation twin of 037's FipsUtilsNonFips).
package com.garletia.connectors.rosettanet.extension.internal.utils;

public final class FipsUtils {
  private FipsUtils() {
  }

  /** True when the system property mule.security.model is fips140-2 or fips140-3. */
  public static boolean isFipsMode() {
    // An unset property or any other value means non-FIPS. The comparison is exact and
    // case-sensitive.
    String model = System.getProperty("mule.security.model");
    return "fips140-2".equals(model) || "fips140-3".equals(model);
  }
}
