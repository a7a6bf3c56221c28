// Stand-in for the Mule runtime core: CheckedSupplier.
package org.mule.runtime.core.api.util.func;

import java.util.function.Supplier;

/** A supplier whose body may throw checked exceptions; {@link #get()} rethrows them unchecked. */
@FunctionalInterface
public interface CheckedSupplier<T> extends Supplier<T> {

  @Override
  default T get() {
    try {
      return getChecked();
    } catch (RuntimeException e) {
      throw e;
    } catch (Throwable t) {
      return handleException(t);
    }
  }

  default T handleException(Throwable t) {
    if (t instanceof Error) {
      throw (Error) t;
    }
    throw new RuntimeException(t);
  }

  T getChecked() throws Throwable;
}
