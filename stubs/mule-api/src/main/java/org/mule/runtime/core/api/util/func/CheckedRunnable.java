// Stand-in for the Mule runtime core: CheckedRunnable.
package org.mule.runtime.core.api.util.func;

/** A runnable whose body may throw checked exceptions; {@link #run()} rethrows them unchecked. */
@FunctionalInterface
public interface CheckedRunnable extends Runnable {

  @Override
  default void run() {
    try {
      runChecked();
    } catch (RuntimeException e) {
      throw e;
    } catch (Throwable t) {
      handleException(t);
    }
  }

  default void handleException(Throwable t) {
    if (t instanceof Error) {
      throw (Error) t;
    }
    throw new RuntimeException(t);
  }

  void runChecked() throws Throwable;
}
