// Stand-in for the Mule SDK API: MetadataScope.
package org.mule.sdk.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.metadata.resolving.OutputTypeResolver;

/** Metadata resolvers of a component. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface MetadataScope {
  /** The output resolver; {@code OutputTypeResolver.class} itself means none is given. */
  Class<? extends OutputTypeResolver> outputResolver() default OutputTypeResolver.class;
}
