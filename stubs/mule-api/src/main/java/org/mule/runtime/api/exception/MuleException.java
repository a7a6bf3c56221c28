// Stand-in for the Mule runtime API: MuleException.
package org.mule.runtime.api.exception;

import org.mule.runtime.api.i18n.I18nMessage;
import org.mule.runtime.api.i18n.I18nMessageFactory;

/** Base checked exception of the runtime. */
public abstract class MuleException extends Exception {

  private static final long serialVersionUID = 1L;

  private transient I18nMessage i18nMessage;

  protected MuleException() {
    super();
  }

  protected MuleException(I18nMessage message) {
    super(message == null ? null : message.getMessage());
    this.i18nMessage = message;
  }

  protected MuleException(I18nMessage message, Throwable cause) {
    super(message == null ? null : message.getMessage(), cause);
    this.i18nMessage = message;
  }

  protected MuleException(Throwable cause) {
    super(cause == null ? null : cause.getMessage(), cause);
    this.i18nMessage = I18nMessageFactory.createStaticMessage(cause == null ? null : cause.getMessage());
  }

  protected void setMessage(I18nMessage message) {
    this.i18nMessage = message;
  }

  public I18nMessage getI18nMessage() {
    return i18nMessage;
  }

  @Override
  public String getMessage() {
    return i18nMessage != null ? i18nMessage.getMessage() : super.getMessage();
  }

  public int getExceptionCode() {
    return i18nMessage == null ? 0 : i18nMessage.getCode();
  }

  /**
   * This stub only returns getMessage(), while the runtime's MuleException builds a longer
   * multi-line report with extra details about the error.
   */
  public String getDetailedMessage() {
    return getMessage();
  }

  /** The deepest cause of the given exception. */
  public static Throwable getRootCause(Throwable t) {
    Throwable root = t;
    while (root != null && root.getCause() != null && root.getCause() != root) {
      root = root.getCause();
    }
    return root;
  }
}
