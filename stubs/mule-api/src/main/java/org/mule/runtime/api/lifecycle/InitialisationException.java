// Stand-in for the Mule runtime API: InitialisationException.
package org.mule.runtime.api.lifecycle;

import org.mule.runtime.api.i18n.I18nMessage;

/** A failure while initialising a component. */
public class InitialisationException extends LifecycleException {

  private static final long serialVersionUID = 1L;

  public InitialisationException(I18nMessage message, Initialisable component) {
    super(message, component);
  }

  public InitialisationException(I18nMessage message, Throwable cause, Initialisable component) {
    super(message, cause, component);
  }

  public InitialisationException(Throwable cause, Initialisable component) {
    super(cause, component);
  }
}
