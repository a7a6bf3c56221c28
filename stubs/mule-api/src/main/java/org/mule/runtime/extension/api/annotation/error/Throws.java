// Stand-in for the Mule extension API: Throws.
package org.mule.runtime.extension.api.annotation.error;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Throws {
  Class<? extends ErrorTypeProvider>[] value();
}
