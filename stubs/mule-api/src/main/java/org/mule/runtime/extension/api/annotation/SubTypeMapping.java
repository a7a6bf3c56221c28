// Stand-in for the Mule extension API: SubTypeMapping.
package org.mule.runtime.extension.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Repeatable(SubTypesMapping.class)
public @interface SubTypeMapping {
  Class<?> baseType();

  Class<?>[] subTypes();
}
