// Stand-in for the Mule runtime API: LazyValue.
package org.mule.runtime.api.util;

import java.util.function.Consumer;
import java.util.function.Function;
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

  public boolean isComputed() {
    return computed;
  }

  public void ifComputed(Consumer<T> consumer) {
    if (computed) {
      consumer.accept(value);
    }
  }

  public <R> R ifComputedOrElse(Function<T, R> ifComputed, Supplier<R> otherwise) {
    return computed ? ifComputed.apply(value) : otherwise.get();
  }
}
