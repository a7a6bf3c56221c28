// Stand-in for the Mule extension API: MediaType.
package org.mule.runtime.extension.api.annotation.param;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface MediaType {
  String ANY = "*/*";

  String TEXT_PLAIN = "text/plain";

  String APPLICATION_JSON = "application/json";

  String value() default ANY;

  boolean strict() default true;
}
