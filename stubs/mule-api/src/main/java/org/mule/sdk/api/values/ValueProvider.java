// Stand-in for the Mule SDK API: ValueProvider.
package org.mule.sdk.api.values;

import java.util.Set;

/** Resolves the values a parameter may take. */
public interface ValueProvider {

  Set<Value> resolve() throws ValueResolvingException;

  default String getId() {
    return getClass().getName();
  }
}
