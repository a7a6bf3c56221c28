// Stand-in for the Mule SDK API: ExecutionOccurrence.
package org.mule.sdk.api.annotation.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** How many times a route's chain runs. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ExecutionOccurrence {
  ChainExecutionOccurrence value();
}
