// Stand-in for the Mule extension API: BackPressure.
package org.mule.runtime.extension.api.annotation.source;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.runtime.extension.api.runtime.source.BackPressureMode;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface BackPressure {
  BackPressureMode defaultMode() default BackPressureMode.WAIT;

  BackPressureMode[] supportedModes();
}
