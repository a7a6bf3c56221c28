// Stand-in for the Mule SDK API: ErrorTypes.
package org.mule.sdk.api.annotation.error;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.error.ErrorTypeDefinition;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ErrorTypes {
  // An array here, where the SDK annotation takes one enum class.
  Class<? extends ErrorTypeDefinition>[] value();
}
