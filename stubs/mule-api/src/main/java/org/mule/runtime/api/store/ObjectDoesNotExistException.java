// Stand-in for the Mule runtime API: ObjectDoesNotExistException.
package org.mule.runtime.api.store;

import org.mule.runtime.api.i18n.I18nMessage;

/** A retrieve or remove of a key that the object store does not hold. */
public class ObjectDoesNotExistException extends ObjectStoreException {

  private static final long serialVersionUID = 1L;

  public ObjectDoesNotExistException(I18nMessage message) {
    super(message);
  }
}
