// Stand-in for the Mule runtime API: CreateException.
package org.mule.runtime.api.lifecycle;

import org.mule.runtime.api.i18n.I18nMessage;

/** A failure while creating a component. */
public class CreateException extends InitialisationException {

  private static final long serialVersionUID = 1L;

  public CreateException(I18nMessage message, Initialisable component) {
    super(message, component);
  }

  public CreateException(I18nMessage message, Throwable cause, Initialisable component) {
    super(message, cause, component);
  }

  public CreateException(Throwable cause, Initialisable component) {
    super(cause, component);
  }
}
