// Stand-in for the Mule runtime API: I18nMessage.
package org.mule.runtime.api.i18n;

import java.io.Serializable;

/** A message text with its code and arguments. */
public class I18nMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String message;
  private final int code;
  private final Object[] args;

  public I18nMessage(String message, int code, Object... args) {
    this.message = message;
    this.code = code;
    this.args = args == null ? new Object[0] : args;
  }

  public String getMessage() {
    return message;
  }

  public int getCode() {
    return code;
  }

  public Object[] getArgs() {
    return args;
  }

  /**
   * Always null in this stub; the runtime's message returns the message chained to it.
   */
  public I18nMessage getNextMessage() {
    return null;
  }

  @Override
  public String toString() {
    return message;
  }
}
