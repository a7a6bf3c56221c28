// Stand-in for the Mule SDK API: MetadataKeyId.
package org.mule.sdk.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.metadata.resolving.TypeKeysResolver;

/** Marks the parameter that holds the metadata key. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface MetadataKeyId {
  /** The keys resolver; {@code TypeKeysResolver.class} itself means none is given. */
  Class<? extends TypeKeysResolver> value() default TypeKeysResolver.class;
}
