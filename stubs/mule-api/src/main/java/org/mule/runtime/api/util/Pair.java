// Stand-in for the Mule runtime API: Pair.
package org.mule.runtime.api.util;

import java.util.Objects;

/** Two values. */
public class Pair<F, S> {

  private final F first;
  private final S second;

  public Pair(F first, S second) {
    this.first = first;
    this.second = second;
  }

  public F getFirst() {
    return first;
  }

  public S getSecond() {
    return second;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Pair && Objects.equals(first, ((Pair<?, ?>) o).first)
        && Objects.equals(second, ((Pair<?, ?>) o).second);
  }

  @Override
  public int hashCode() {
    return Objects.hash(first, second);
  }

  @Override
  public String toString() {
    return "(" + first + ", " + second + ")";
  }
}
