// Stand-in for the Mule extension API: OfValues.
package org.mule.runtime.extension.api.annotation.values;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.runtime.extension.api.values.ValueProvider;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface OfValues {
  // Unlike the real annotation, this stub has no open() attribute.
  Class<? extends ValueProvider> value();
}
