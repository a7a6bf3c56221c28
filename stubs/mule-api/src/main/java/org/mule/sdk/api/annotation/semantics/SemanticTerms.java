// Stand-in for the Mule SDK API: SemanticTerms.
package org.mule.sdk.api.annotation.semantics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Semantic terms of an element. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.PARAMETER})
public @interface SemanticTerms {
  String[] value();
}
