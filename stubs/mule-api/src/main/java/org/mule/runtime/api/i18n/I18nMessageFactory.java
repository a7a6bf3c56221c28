// Stand-in for the Mule runtime API: I18nMessageFactory.
package org.mule.runtime.api.i18n;

/** Builds {@link I18nMessage}s. */
public class I18nMessageFactory {

  public static final int STATIC_ERROR_CODE = -1;

  protected I18nMessageFactory() {}

  /** A message with no bundle: the text, formatted with the arguments when there are any. */
  public static I18nMessage createStaticMessage(String message, Object... args) {
    String text = message;
    if (args != null && args.length > 0 && message != null) {
      text = String.format(message, args);
    }
    return new I18nMessage(text, STATIC_ERROR_CODE, args);
  }
}
