// Stand-in for the Mule extension API: OutputResolver.
package org.mule.runtime.extension.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.runtime.api.metadata.resolving.AttributesTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface OutputResolver {
  /** The interface classes themselves as values mean no resolver. */
  Class<? extends OutputTypeResolver> output() default OutputTypeResolver.class;

  Class<? extends AttributesTypeResolver> attributes() default AttributesTypeResolver.class;
}
