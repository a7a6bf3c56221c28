// Stand-in for the Mule extension API: ValueProvider.
package org.mule.runtime.extension.api.values;

import java.util.Set;
import org.mule.runtime.api.value.Value;

/** Resolves the values a parameter may take. */
public interface ValueProvider {

  Set<Value> resolve() throws ValueResolvingException;
}
