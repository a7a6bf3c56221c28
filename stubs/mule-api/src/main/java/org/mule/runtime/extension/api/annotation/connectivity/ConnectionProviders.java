// Stand-in for the Mule extension API: ConnectionProviders.
package org.mule.runtime.extension.api.annotation.connectivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ConnectionProviders {
  Class<?>[] value();
}
