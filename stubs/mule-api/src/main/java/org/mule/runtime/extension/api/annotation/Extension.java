// Stand-in for the Mule extension API: Extension.
package org.mule.runtime.extension.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.runtime.api.meta.Category;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Extension {
  String name();

  String vendor() default "Mulesoft";

  Category category() default Category.COMMUNITY;
}
