// Stand-in for the Mule runtime API: Reference.
package org.mule.runtime.api.util;

/** A holder of one value that can be set later; equal by the held value's identity. */
public class Reference<T> {

  private T value;

  public Reference() {}

  public Reference(T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Reference && ((Reference<?>) o).value == value;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(value);
  }
}
