// Stand-in for the Mule runtime API: LazyValue.
package org.mule.runtime.api.util;

import java.util.function.Supplier;

/** A value computed once, on first use. */
public class LazyValue<T> implements Supplier<T> {

  private Supplier<T> supplier;
  private volatile boolean computed;
  private T value;

  public LazyValue(Supplier<T> supplier) {
    this.supplier = supplier;
  }

  public LazyValue(T value) {
    this.value = value;
    this.computed = true;
  }

  @Override
  public T get() {
    if (!computed) {
      synchronized (this) {
        if (!computed) {
          value = supplier.get();
          computed = true;
          supplier = null;
        }
      }
    }
    return value;
  }
}
