// Stand-in for the Mule SDK API: OfValues.
package org.mule.sdk.api.annotation.values;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.values.ValueProvider;

/** Provider of the values a parameter may take. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface OfValues {
  Class<? extends ValueProvider> value();
}
