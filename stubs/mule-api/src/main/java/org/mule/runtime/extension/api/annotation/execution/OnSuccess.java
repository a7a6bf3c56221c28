// Stand-in for the Mule extension API: OnSuccess.
package org.mule.runtime.extension.api.annotation.execution;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnSuccess {
}
