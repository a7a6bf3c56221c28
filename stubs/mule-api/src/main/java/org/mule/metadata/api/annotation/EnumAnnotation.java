// Stand-in for the Mule metadata model API: EnumAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Arrays;

/**
 * The closed set of values a type may take.
 */
public class EnumAnnotation<T> implements TypeAnnotation {

  public static final String NAME = "enum";

  private final T[] values;

  public EnumAnnotation(T[] values) {
    this.values = values;
  }

  public T[] getValues() {
    return values;
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EnumAnnotation && Arrays.equals(values, ((EnumAnnotation<?>) o).values);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values);
  }

  @Override
  public String toString() {
    return NAME + "=" + Arrays.toString(values);
  }
}
