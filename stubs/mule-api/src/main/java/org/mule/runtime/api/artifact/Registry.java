// Stand-in for the Mule runtime API: Registry.
package org.mule.runtime.api.artifact;

import java.util.Collection;
import java.util.Optional;

/** Looks up objects of the running artifact. */
public interface Registry {

  <T> Optional<T> lookupByType(Class<T> type);

  <T> Optional<T> lookupByName(String name);

  <T> Collection<T> lookupAllByType(Class<T> type);
}
