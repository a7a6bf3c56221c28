// Stand-in for the Mule extension API: InputJsonType.
package org.mule.runtime.extension.api.annotation.metadata.fixed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface InputJsonType {
  String schema();
}
