// Stand-in for the Mule SDK API: Sources.
package org.mule.sdk.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Message source classes of an extension or configuration. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Sources {
  Class<?>[] value();
}
