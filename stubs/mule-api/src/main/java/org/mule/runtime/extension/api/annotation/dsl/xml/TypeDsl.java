// Stand-in for the Mule extension API: TypeDsl.
package org.mule.runtime.extension.api.annotation.dsl.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Mule SDK's TypeDsl has more elements, such as allowInlineDefinition(); this stub lacks them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TypeDsl {
  boolean allowTopLevelDefinition() default false;
}
