// Stand-in for the Mule SDK API: ChainInputResolver.
package org.mule.sdk.api.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.metadata.resolving.ChainInputTypeResolver;

/** Resolver of the input of a route's chain. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ChainInputResolver {
  Class<? extends ChainInputTypeResolver> value();
}
