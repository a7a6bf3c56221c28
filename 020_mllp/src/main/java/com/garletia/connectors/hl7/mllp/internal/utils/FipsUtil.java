package com.garletia.connectors.hl7.mllp.internal.utils;

import static java.lang.System.getProperty;

import org.mule.runtime.api.tls.TlsContextFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility to determine if FIPS is enabled with 'fips140-2' value and log warnings.
 */
public class FipsUtil {

  private static final Logger LOGGER = LoggerFactory.getLogger(FipsUtil.class);
  private static final String FIPS1402_MODEL = "fips140-2";
  private static final String MULE_SECURITY_MODEL = "mule.security.model";

  private static final String TLS_WARN_MSG = "Not using the TLS configuration is not a fips-compliant practice.";

  /**
   * Use this method to verify if FIPS mode is enabled or not.
   *
   * @return true if FIPS 140-2 is enabled, otherwise false.
   */
  public static boolean isFipsMode() {
    // True only when mule.security.model is exactly "fips140-2". A missing property gives false.
    return FIPS1402_MODEL.equals(getProperty(MULE_SECURITY_MODEL));
  }

  /**
   * Only logs. It never blocks a setup that has no TLS, even in FIPS mode.
   */
  public static void checkAndLogTLSCompliance(TlsContextFactory tlsContextFactory) {
    if (tlsContextFactory == null && isFipsMode()) {
      LOGGER.warn(TLS_WARN_MSG);
    }
  }

}
