// Stand-in for the Mule runtime API: ObjectStoreException.
package org.mule.runtime.api.store;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessage;

/** A failure of an object store. */
public class ObjectStoreException extends MuleException {

  private static final long serialVersionUID = 1L;

  public ObjectStoreException() {
    super();
  }

  public ObjectStoreException(I18nMessage message) {
    super(message);
  }

  public ObjectStoreException(I18nMessage message, Throwable cause) {
    super(message, cause);
  }

  public ObjectStoreException(Throwable cause) {
    super(cause);
  }
}
