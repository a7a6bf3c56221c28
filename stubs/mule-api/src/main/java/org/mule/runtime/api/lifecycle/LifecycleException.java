// Stand-in for the Mule runtime API: LifecycleException.
package org.mule.runtime.api.lifecycle;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessage;

/** A failure in a lifecycle phase of a component. */
public class LifecycleException extends MuleException {

  private static final long serialVersionUID = 1L;

  private final transient Object component;

  public LifecycleException(I18nMessage message, Object component) {
    super(message);
    this.component = component;
  }

  public LifecycleException(I18nMessage message, Throwable cause, Object component) {
    super(message, cause);
    this.component = component;
  }

  public LifecycleException(Throwable cause, Object component) {
    super(cause);
    this.component = component;
  }

  public Object getComponent() {
    return component;
  }
}
