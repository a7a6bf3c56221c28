// Stand-in for the Mule SDK API: ChainExecutionOccurrence.
package org.mule.sdk.api.annotation.route;

/** How many times a route's chain may run. */
public enum ChainExecutionOccurrence {
  /**
   * The SDK enum also has ONCE, ONCE_OR_NONE, MULTIPLE and AMBIGUOUS.
   */
  MULTIPLE_OR_NONE
}
