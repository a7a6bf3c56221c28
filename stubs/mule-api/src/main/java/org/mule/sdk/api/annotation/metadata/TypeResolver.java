// Stand-in for the Mule SDK API: TypeResolver.
package org.mule.sdk.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.metadata.resolving.InputTypeResolver;

/** Resolver of a parameter's input type. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface TypeResolver {
  Class<? extends InputTypeResolver> value();
}
