// Stand-in for the Mule runtime core: LifecycleUtils.
package org.mule.runtime.core.api.lifecycle;

import java.util.Collection;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.core.api.MuleContext;

/** Runs a lifecycle phase on objects that support it. */
public final class LifecycleUtils {

  private LifecycleUtils() {}

  public static void initialiseIfNeeded(Object object) throws InitialisationException {
    if (object instanceof Initialisable) {
      ((Initialisable) object).initialise();
    }
  }

  public static void initialiseIfNeeded(Object object, MuleContext muleContext) throws InitialisationException {
    // The MuleContext is ignored in this stub and the object is only initialised, whereas the
    // runtime's version also uses the context to inject dependencies into the object before
    // initialising it.
    initialiseIfNeeded(object);
  }

  public static void initialiseIfNeeded(Object object, boolean inject, MuleContext muleContext)
      throws InitialisationException {
    // Both inject and the MuleContext are ignored in this stub, so no injection takes place even
    // when inject is true.
    initialiseIfNeeded(object);
  }

  public static void initialiseIfNeeded(Collection<?> objects) throws InitialisationException {
    for (Object o : objects) {
      initialiseIfNeeded(o);
    }
  }

  public static void startIfNeeded(Object object) throws MuleException {
    if (object instanceof Startable) {
      ((Startable) object).start();
    }
  }

  public static void startIfNeeded(Collection<?> objects) throws MuleException {
    for (Object o : objects) {
      startIfNeeded(o);
    }
  }

  public static void stopIfNeeded(Object object) throws MuleException {
    if (object instanceof Stoppable) {
      ((Stoppable) object).stop();
    }
  }

  public static void stopIfNeeded(Collection<?> objects) throws MuleException {
    for (Object o : objects) {
      stopIfNeeded(o);
    }
  }

  /** Disposes the object; a failure is logged through the given logger's {@code warn(String, Throwable)}. */
  public static void disposeIfNeeded(Object object, Object logger) {
    try {
      if (object instanceof Disposable) {
        ((Disposable) object).dispose();
      }
    } catch (RuntimeException e) {
      String message = "Could not dispose object " + object;
      try {
        logger.getClass().getMethod("warn", String.class, Throwable.class).invoke(logger, message, e);
      } catch (ReflectiveOperationException | RuntimeException noLogger) {
        System.err.println(message + ": " + e);
      }
    }
  }
}
