// Stand-in for the Mule metadata model API: DescriptionAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;

/**
 * The description of a type or field.
 */
public class DescriptionAnnotation implements TypeAnnotation {

  public static final String NAME = "description";

  private final String value;

  public DescriptionAnnotation(String value) {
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
    return o instanceof DescriptionAnnotation && Objects.equals(value, ((DescriptionAnnotation) o).value);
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
