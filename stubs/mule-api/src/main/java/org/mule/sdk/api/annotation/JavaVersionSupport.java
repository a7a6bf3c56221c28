// Stand-in for the Mule SDK API: JavaVersionSupport.
package org.mule.sdk.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.meta.JavaVersion;

/** Java versions the extension supports. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface JavaVersionSupport {
  JavaVersion[] value();
}
