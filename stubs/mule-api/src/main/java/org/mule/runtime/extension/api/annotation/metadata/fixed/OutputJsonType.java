// Stand-in for the Mule extension API: OutputJsonType.
package org.mule.runtime.extension.api.annotation.metadata.fixed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface OutputJsonType {
  String schema();
}
