// Stand-in for the Mule SDK API: ExpressionSupport.
package org.mule.sdk.api.meta;

/** Whether a parameter accepts expressions. */
public enum ExpressionSupport {
  SUPPORTED,
  NOT_SUPPORTED,
  REQUIRED
}
