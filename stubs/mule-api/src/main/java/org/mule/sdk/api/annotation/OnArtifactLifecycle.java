// Stand-in for the Mule SDK API: OnArtifactLifecycle.
package org.mule.sdk.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.artifact.lifecycle.ArtifactLifecycleListener;

/** Names the listener the runtime tells when the artifact that uses the extension is disposed. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface OnArtifactLifecycle {
  Class<? extends ArtifactLifecycleListener> value();
}
