package com.garletia.connectors.x12;

import com.garletia.flatfile.schema.x12.X12Acknowledgment$;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;

/**
 * Loads the engine's built-in X12 envelope and acknowledgment definitions once, when a
 * configuration starts, so that the first message read or written does not pay for it.
 */
public final class UsageKludge {
  /**
   * Volatile, so a set flag is seen by every thread. Two threads arriving together may both run
   * the loads.
   */
  private static volatile boolean done;

  private UsageKludge() {
  }

  public static void kludge() {
    if (!done) {
      X12SchemaDefs.ISASegment();
      X12Acknowledgment$.MODULE$.trans997x12();
      // Set only after both loads return, so a load that throws leaves it false for the next call
      // to retry.
      done = true;
    }
  }
}
