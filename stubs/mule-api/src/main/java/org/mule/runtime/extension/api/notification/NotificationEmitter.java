// Stand-in for the Mule extension API: NotificationEmitter.
package org.mule.runtime.extension.api.notification;

import org.mule.runtime.api.metadata.TypedValue;

/** Fires a custom notification, with its data, from an operation or source. */
public interface NotificationEmitter {

  /**
   * Takes any enum here; the real interface takes a NotificationActionDefinition.
   */
  void fire(Enum<?> action, TypedValue<?> data);
}
