// Stand-in for the Mule runtime API: ExpressionSupport.
package org.mule.runtime.api.meta;

/** Whether a parameter accepts expressions. */
public enum ExpressionSupport {
  SUPPORTED, NOT_SUPPORTED, REQUIRED
}
