// Stand-in for the Mule runtime core: MuleManifest.
package org.mule.runtime.core.api.config;

/** Facts about the runtime build. */
public final class MuleManifest {

  private static final String VERSION = "4.4.0";

  private MuleManifest() {}

  /**
   * Mule reads this from its build manifest; here it is fixed unless mule.version is set.
   */
  public static String getProductVersion() {
    return System.getProperty("mule.version", VERSION);
  }

  public static String getProductName() {
    return "Mule";
  }

  public static String getVendorName() {
    return "Garletia";
  }
}
