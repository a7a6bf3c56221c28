// Stand-in for the Mule SDK API: Expression.
package org.mule.sdk.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.meta.ExpressionSupport;

/** Says whether a parameter accepts expressions. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface Expression {
  ExpressionSupport value() default ExpressionSupport.SUPPORTED;
}
