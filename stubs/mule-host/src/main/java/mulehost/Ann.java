// Stand-in for the Mule runtime's extension model loader: reads the extension annotations of both
// families (org.mule.runtime.extension.api.annotation.* and org.mule.sdk.api.annotation.*) by name.
package mulehost;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finds an annotation of either family by its path under the family root, e.g. {@code "param.Optional"}. */
public final class Ann {

  static final String RUNTIME_ROOT = "org.mule.runtime.extension.api.annotation.";
  static final String SDK_ROOT = "org.mule.sdk.api.annotation.";

  private Ann() {
  }

  /** The annotation on the element whose type is {@code <root><path>} for one of the two roots, or null. */
  public static Annotation find(AnnotatedElement element, String path) {
    if (element == null) {
      return null;
    }
    for (Annotation a : element.getAnnotations()) {
      if (matches(a, path)) {
        return a;
      }
    }
    return null;
  }

  /** Like {@link #find} but for a class also looks at its superclasses. */
  public static Annotation findOnType(Class<?> type, String path) {
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      Annotation a = find(c, path);
      if (a != null) {
        return a;
      }
    }
    return null;
  }

  public static boolean has(AnnotatedElement element, String path) {
    return find(element, path) != null;
  }

  /** The annotation among the given ones (a parameter's) that matches the path, or null. */
  public static Annotation find(Annotation[] annotations, String path) {
    for (Annotation a : annotations) {
      if (matches(a, path)) {
        return a;
      }
    }
    return null;
  }

  static boolean matches(Annotation a, String path) {
    String name = a.annotationType().getName();
    return name.equals(RUNTIME_ROOT + path) || name.equals(SDK_ROOT + path);
  }

  /** An element's value, or null when the annotation has no such element. */
  public static Object value(Annotation a, String element) {
    if (a == null) {
      return null;
    }
    try {
      Method m = a.annotationType().getMethod(element);
      return m.invoke(a);
    } catch (NoSuchMethodException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot read " + a.annotationType().getName() + "." + element, e);
    }
  }

  public static String string(Annotation a, String element) {
    Object v = value(a, element);
    return v == null ? null : v.toString();
  }

  public static boolean bool(Annotation a, String element, boolean otherwise) {
    Object v = value(a, element);
    return v instanceof Boolean ? (Boolean) v : otherwise;
  }

  /** The classes named by a {@code Class[]} or {@code Class} element. */
  public static List<Class<?>> classes(Annotation a, String element) {
    Object v = value(a, element);
    List<Class<?>> out = new ArrayList<>();
    if (v instanceof Class<?>[]) {
      out.addAll(Arrays.asList((Class<?>[]) v));
    } else if (v instanceof Class<?>) {
      out.add((Class<?>) v);
    }
    return out;
  }

  /** The classes listed by annotation {@code path} on the type (its value element), both families joined. */
  public static List<Class<?>> listed(Class<?> type, String path) {
    List<Class<?>> out = new ArrayList<>();
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Annotation a : c.getAnnotations()) {
        if (matches(a, path)) {
          for (Class<?> k : classes(a, "value")) {
            if (!out.contains(k)) {
              out.add(k);
            }
          }
        }
      }
    }
    return out;
  }

  /** The {@code @Alias} value of the element, or null. */
  public static String alias(AnnotatedElement element) {
    Annotation a = find(element, "Alias");
    String v = string(a, "value");
    return v == null || v.isEmpty() ? null : v;
  }

  public static String alias(Annotation[] annotations) {
    Annotation a = find(annotations, "Alias");
    String v = string(a, "value");
    return v == null || v.isEmpty() ? null : v;
  }
}
