// Stand-in for the Mule SDK API: ExclusiveOptionals.
package org.mule.sdk.api.annotation.param;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The optional parameters of the group exclude each other. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ExclusiveOptionals {
  boolean isOneRequired() default false;
}
