// Stand-in for the Mule SDK API: ParameterDsl.
package org.mule.sdk.api.annotation.dsl.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** DSL options of a parameter. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface ParameterDsl {
  // Lacks the SDK's allowInlineDefinition, which defaults to true.
  boolean allowReferences() default true;
}
