// Stand-in for the Mule runtime API: MetadataCache.
package org.mule.runtime.api.metadata;

import java.io.Serializable;
import java.util.Optional;

/** A cache that metadata resolvers share between calls. */
public interface MetadataCache {

  void put(Serializable key, Serializable value);

  void putAll(java.util.Map<? extends Serializable, ? extends Serializable> values);

  <T extends Serializable> Optional<T> get(Serializable key);
}
