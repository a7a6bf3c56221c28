// Stand-in for the Mule extension API: ValueResolvingException.
package org.mule.runtime.extension.api.values;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;

import org.mule.runtime.api.exception.MuleException;

/** A failure to resolve the values of a parameter, with a failure code. */
public class ValueResolvingException extends MuleException {

  private final String failureCode;

  public ValueResolvingException(String message, String failureCode) {
    this(message, failureCode, null);
  }

  public ValueResolvingException(String message, String failureCode, Throwable cause) {
    super(createStaticMessage(message), cause);
    this.failureCode = failureCode;
  }

  public String getFailureCode() {
    return failureCode;
  }
}
