// Stand-in for the Mule SDK API: Operations.
package org.mule.sdk.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Classes whose public methods are operations. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Operations {
  Class<?>[] value();
}
