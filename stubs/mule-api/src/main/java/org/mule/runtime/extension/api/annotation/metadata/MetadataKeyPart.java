// Stand-in for the Mule extension API: MetadataKeyPart.
package org.mule.runtime.extension.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface MetadataKeyPart {
  int order();

  boolean providedByKeyResolver() default true;
}
