// Stand-in for the Mule runtime core: ExpressionRuntimeException.
package org.mule.runtime.core.api.expression;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessage;

/** A failure while evaluating an expression in the runtime. */
public class ExpressionRuntimeException extends MuleRuntimeException {

  private static final long serialVersionUID = 1L;

  public ExpressionRuntimeException(I18nMessage message) {
    super(message);
  }

  public ExpressionRuntimeException(I18nMessage message, Throwable cause) {
    super(message, cause);
  }
}
