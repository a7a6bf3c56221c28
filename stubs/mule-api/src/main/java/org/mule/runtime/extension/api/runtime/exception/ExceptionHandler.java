// Stand-in for the Mule extension API: ExceptionHandler.
package org.mule.runtime.extension.api.runtime.exception;

/** Turns the exceptions a component throws into the ones the runtime reports. */
public abstract class ExceptionHandler {

  /** The exception to report in place of the given one; may be the same. */
  public abstract Exception enrichException(Exception e);
}
