// Stand-in for the Mule metadata model API: LabelAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;

/**
 * The display label of a type or field.
 */
public class LabelAnnotation implements TypeAnnotation {

  public static final String NAME = "label";

  private final String value;

  public LabelAnnotation(String value) {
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
    return o instanceof LabelAnnotation && Objects.equals(value, ((LabelAnnotation) o).value);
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
