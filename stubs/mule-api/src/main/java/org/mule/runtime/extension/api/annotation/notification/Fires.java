// Stand-in for the Mule extension API: Fires.
package org.mule.runtime.extension.api.annotation.notification;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Fires {
  /** The notification action provider classes. */
  Class<?>[] value();
}
