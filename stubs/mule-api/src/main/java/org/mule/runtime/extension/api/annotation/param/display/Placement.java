// Stand-in for the Mule extension API: Placement.
package org.mule.runtime.extension.api.annotation.param.display;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface Placement {
  String ADVANCED_TAB = "Advanced";

  int order() default -1;

  String tab() default "";
}
