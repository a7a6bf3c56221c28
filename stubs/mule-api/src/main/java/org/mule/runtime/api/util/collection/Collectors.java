// Stand-in for the Mule runtime API: Collectors.
package org.mule.runtime.api.util.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collector;

/** Collectors to unmodifiable collections. */
public final class Collectors {

  private Collectors() {}

  public static <T> Collector<T, ?, List<T>> toImmutableList() {
    return java.util.stream.Collectors.collectingAndThen(java.util.stream.Collectors.toCollection(ArrayList::new),
                                                         Collections::unmodifiableList);
  }
}
