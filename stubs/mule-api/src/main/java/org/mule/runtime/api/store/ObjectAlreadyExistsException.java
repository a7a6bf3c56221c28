// Stand-in for the Mule runtime API: ObjectAlreadyExistsException.
package org.mule.runtime.api.store;

import org.mule.runtime.api.i18n.I18nMessage;

/** A store under a key that the object store already holds. */
public class ObjectAlreadyExistsException extends ObjectStoreException {

  private static final long serialVersionUID = 1L;

  public ObjectAlreadyExistsException(I18nMessage message) {
    super(message);
  }
}
