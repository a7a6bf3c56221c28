// Stand-in for the Mule metadata model API: TypeIdAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;

/**
 * The identifier of a type (a class name, a schema id, ...).
 */
public class TypeIdAnnotation implements TypeAnnotation {

  public static final String NAME = "typeId";

  private final String value;

  public TypeIdAnnotation(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TypeIdAnnotation && Objects.equals(value, ((TypeIdAnnotation) o).value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(NAME, value);
  }

  @Override
  public String toString() {
    return NAME + "=" + value;
  }
}
