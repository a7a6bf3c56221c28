// Stand-in for the Mule extension API: NotificationActions.
package org.mule.runtime.extension.api.annotation.notification;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NotificationActions {
  /** The enum of notification actions. */
  Class<? extends Enum<?>> value();
}
