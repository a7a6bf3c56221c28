// Stand-in for the Mule extension API: OnException.
package org.mule.runtime.extension.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.mule.runtime.extension.api.runtime.exception.ExceptionHandler;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface OnException {
  Class<? extends ExceptionHandler> value();
}
