// Stand-in for the Mule runtime core: ExceptionUtils.
package org.mule.runtime.core.api.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.mule.runtime.api.connection.ConnectionException;

/** Walks exception cause chains. */
public class ExceptionUtils {

  protected ExceptionUtils() {}

  /** The exception and its causes, outermost first, each once. */
  public static List<Throwable> getThrowableList(Throwable throwable) {
    List<Throwable> list = new ArrayList<>();
    Throwable t = throwable;
    while (t != null && !list.contains(t)) {
      list.add(t);
      t = t.getCause();
    }
    return list;
  }

  public static Throwable getRootCause(Throwable throwable) {
    List<Throwable> list = getThrowableList(throwable);
    return list.isEmpty() ? null : list.get(list.size() - 1);
  }

  public static String getRootCauseMessage(Throwable throwable) {
    Throwable root = getRootCause(throwable);
    if (root == null) {
      return "";
    }
    String name = root.getClass().getSimpleName();
    return root.getMessage() == null ? name : name + ": " + root.getMessage();
  }

  public static boolean containsType(Throwable throwable, Class<?> type) {
    return getThrowableList(throwable).stream().anyMatch(type::isInstance);
  }

  /** The first exception in the cause chain that is of the given type. */
  public static Optional<Throwable> extractCauseOfType(Throwable throwable, Class<? extends Throwable> type) {
    return getThrowableList(throwable).stream().filter(type::isInstance).findFirst();
  }

  /** The first exception in the cause chain that is of the given type, typed as such. */
  public static <T extends Throwable> Optional<T> extractOfType(Throwable throwable, Class<T> type) {
    return getThrowableList(throwable).stream().filter(type::isInstance).map(type::cast).findFirst();
  }

  public static Optional<ConnectionException> extractConnectionException(Throwable throwable) {
    return extractOfType(throwable, ConnectionException.class);
  }

  public static String getStackTrace(Throwable throwable) {
    java.io.StringWriter sw = new java.io.StringWriter();
    throwable.printStackTrace(new java.io.PrintWriter(sw, true));
    return sw.toString();
  }
}
