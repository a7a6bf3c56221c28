// Stand-in for the Mule extension API: BackPressureMode.
package org.mule.runtime.extension.api.runtime.source;

/** What a source does with a message when the flow is too busy to take it. */
public enum BackPressureMode {
  WAIT,
  FAIL,
  DROP
}
