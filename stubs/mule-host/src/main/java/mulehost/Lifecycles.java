// Stand-in for the Mule runtime's lifecycle manager: calls initialise/start/stop/dispose on objects
// that implement the host's lifecycle interfaces (any org.mule.* Initialisable, Startable, Stoppable,
// Disposable), each phase once per object.
package mulehost;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Lifecycle phases by interface name. */
public final class Lifecycles {

  private final Map<Object, Set<String>> done = Collections.synchronizedMap(new IdentityHashMap<>());

  static boolean implementsNamed(Class<?> c, String simpleName) {
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      for (Class<?> i : k.getInterfaces()) {
        if (interfaceNamed(i, simpleName)) {
          return true;
        }
      }
    }
    return false;
  }

  private static boolean interfaceNamed(Class<?> i, String simpleName) {
    // Interfaces match by simple name in any org.mule. package, and an org.mule. Lifecycle counts
    // for every phase; Mule's own LifecycleUtils tests instanceof against its actual interfaces.
    if (i.getName().startsWith("org.mule.") && (i.getSimpleName().equals(simpleName)
        || (i.getSimpleName().equals("Lifecycle") && !simpleName.equals("Lifecycle")))) {
      return true;
    }
    for (Class<?> s : i.getInterfaces()) {
      if (interfaceNamed(s, simpleName)) {
        return true;
      }
    }
    return false;
  }

  private void phase(Object o, String iface, String method) throws Exception {
    if (o == null || !implementsNamed(o.getClass(), iface)) {
      return;
    }
    Set<String> phases = done.computeIfAbsent(o, k -> new LinkedHashSet<>());
    if (!phases.add(method)) {
      return;
    }
    Method m = o.getClass().getMethod(method);
    m.setAccessible(true);
    try {
      m.invoke(o);
    } catch (InvocationTargetException e) {
      Throwable t = e.getCause();
      if (t instanceof Exception) {
        throw (Exception) t;
      }
      throw (Error) t;
    }
  }

  public void initialise(Object o) throws Exception {
    phase(o, "Initialisable", "initialise");
  }

  public void start(Object o) throws Exception {
    phase(o, "Startable", "start");
  }

  public void stop(Object o) {
    try {
      phase(o, "Stoppable", "stop");
    } catch (Exception e) {
      System.err.println("[host] stop of " + o.getClass().getSimpleName() + " failed: " + e);
    }
  }

  public void dispose(Object o) {
    try {
      phase(o, "Disposable", "dispose");
    } catch (Exception e) {
      System.err.println("[host] dispose of " + o.getClass().getSimpleName() + " failed: " + e);
    }
  }

  public void up(Object o) throws Exception {
    initialise(o);
    start(o);
  }

  public void down(Object o) {
    stop(o);
    dispose(o);
  }
}
