// Stand-in for the Mule SDK API: EmitsResponse.
package org.mule.sdk.api.annotation.source;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The source sends a response. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface EmitsResponse {
}
