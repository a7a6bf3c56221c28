// Stand-in for the Mule extension API: MetadataKeyId.
package org.mule.runtime.extension.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface MetadataKeyId {
  /** The keys resolver; the {@link TypeKeysResolver} interface itself means none. */
  Class<? extends TypeKeysResolver> value() default TypeKeysResolver.class;
}
