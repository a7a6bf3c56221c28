// Stand-in for the Mule metadata model API: TypeAliasAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;

/**
 * A short alias for a type.
 */
public class TypeAliasAnnotation implements TypeAnnotation {

  public static final String NAME = "typeAlias";

  private final String value;

  public TypeAliasAnnotation(String value) {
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
    return o instanceof TypeAliasAnnotation && Objects.equals(value, ((TypeAliasAnnotation) o).value);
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
