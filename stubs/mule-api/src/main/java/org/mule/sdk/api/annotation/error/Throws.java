// Stand-in for the Mule SDK API: Throws.
package org.mule.sdk.api.annotation.error;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Providers of the error types a component may raise. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Throws {
  Class<? extends ErrorTypeProvider>[] value();
}
