// Stand-in for the Mule OAuth client API: ClassLoaderUtils.
package org.mule.runtime.oauth.internal.util;

/** Switches a thread's context class loader. */
public final class ClassLoaderUtils {

  private ClassLoaderUtils() {}

  /** Sets the new loader on the thread when it differs from the current one. */
  public static void setContextClassLoader(Thread thread, ClassLoader currentClassLoader, ClassLoader newClassLoader) {
    if (currentClassLoader != newClassLoader) {
      thread.setContextClassLoader(newClassLoader);
    }
  }
}
