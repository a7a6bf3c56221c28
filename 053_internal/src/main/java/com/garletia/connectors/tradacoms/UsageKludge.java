package com.garletia.connectors.tradacoms;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Usage hook called when a configuration has started: writes one usage line to the log.
 */
public final class UsageKludge {
  private static final Logger LOGGER = LoggerFactory.getLogger(UsageKludge.class);

  private UsageKludge() {
  }

  /**
   * Logs at INFO only, so nothing appears when INFO is off for this logger.
   */
  public static void kludge() {
    LOGGER.info("TRADACOMS EDI connector configuration started");
  }
}
