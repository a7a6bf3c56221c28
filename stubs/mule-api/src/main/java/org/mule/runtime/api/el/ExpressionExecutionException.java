// Stand-in for the Mule runtime API: ExpressionExecutionException.
package org.mule.runtime.api.el;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessage;

/** A failure while evaluating an expression. */
public class ExpressionExecutionException extends MuleRuntimeException {

  private static final long serialVersionUID = 1L;

  public ExpressionExecutionException(I18nMessage message) {
    super(message);
  }

  public ExpressionExecutionException(I18nMessage message, Throwable cause) {
    super(message, cause);
  }
}
