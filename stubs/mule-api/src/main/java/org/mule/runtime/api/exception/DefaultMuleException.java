// Stand-in for the Mule runtime API: DefaultMuleException.
package org.mule.runtime.api.exception;

import org.mule.runtime.api.i18n.I18nMessage;
import org.mule.runtime.api.i18n.I18nMessageFactory;

/** A plain {@link MuleException}. */
public class DefaultMuleException extends MuleException {

  private static final long serialVersionUID = 1L;

  public DefaultMuleException(String message) {
    super(I18nMessageFactory.createStaticMessage(message));
  }

  public DefaultMuleException(String message, Throwable cause) {
    super(I18nMessageFactory.createStaticMessage(message), cause);
  }

  public DefaultMuleException(I18nMessage message) {
    super(message);
  }

  public DefaultMuleException(I18nMessage message, Throwable cause) {
    super(message, cause);
  }

  public DefaultMuleException(Throwable cause) {
    super(cause);
  }
}
