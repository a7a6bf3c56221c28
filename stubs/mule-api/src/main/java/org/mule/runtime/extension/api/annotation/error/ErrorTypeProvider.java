// Stand-in for the Mule extension API: ErrorTypeProvider.
package org.mule.runtime.extension.api.annotation.error;

import java.util.Set;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/** Tells which error types a component may raise; named by {@link Throws}. */
public interface ErrorTypeProvider {

  Set<ErrorTypeDefinition> getErrorTypes();
}
