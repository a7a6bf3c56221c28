// Stand-in for the Mule SDK API: ClusterSupport.
package org.mule.sdk.api.annotation.source;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** How a source behaves in a cluster. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ClusterSupport {
  SourceClusterSupport value();
}
