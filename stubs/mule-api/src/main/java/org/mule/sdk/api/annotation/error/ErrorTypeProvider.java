// Stand-in for the Mule SDK API: ErrorTypeProvider.
package org.mule.sdk.api.annotation.error;

import java.util.Set;
import org.mule.sdk.api.error.ErrorTypeDefinition;

/** Tells which error types a component may raise; named by {@link Throws}. */
public interface ErrorTypeProvider {

  Set<ErrorTypeDefinition> getErrorTypes();
}
