// Stand-in for the Mule runtime API: ObjectNotFoundException.
package org.mule.runtime.api.exception;

import org.mule.runtime.api.i18n.I18nMessage;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.store.ObjectStoreException;

/** Thrown when a looked-up object does not exist; a store failure, so store callers may catch it. */
public class ObjectNotFoundException extends ObjectStoreException {

  private static final long serialVersionUID = 1L;

  public ObjectNotFoundException(String key) {
    super(I18nMessageFactory.createStaticMessage("Object '" + key + "' not found"));
  }

  public ObjectNotFoundException(I18nMessage message) {
    super(message);
  }

  public ObjectNotFoundException(I18nMessage message, Throwable cause) {
    super(message, cause);
  }
}
