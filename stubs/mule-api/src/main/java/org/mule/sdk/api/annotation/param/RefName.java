// Stand-in for the Mule SDK API: RefName.
package org.mule.sdk.api.annotation.param;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Receives the name of the configuration or component. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface RefName {
}
