// Stand-in for the Mule extension API: MetadataScope.
package org.mule.runtime.extension.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.runtime.api.metadata.resolving.AttributesTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface MetadataScope {
  /** The interface classes themselves as values mean no resolver. */
  Class<? extends TypeKeysResolver> keysResolver() default TypeKeysResolver.class;

  Class<? extends OutputTypeResolver> outputResolver() default OutputTypeResolver.class;

  Class<? extends AttributesTypeResolver> attributesResolver() default AttributesTypeResolver.class;
}
