// Stand-in for the Mule SDK API: OnTerminate.
package org.mule.sdk.api.annotation.execution;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Source callback run after success or error. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnTerminate {
}
