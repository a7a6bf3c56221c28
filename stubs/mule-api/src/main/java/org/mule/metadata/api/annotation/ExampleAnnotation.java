// Stand-in for the Mule metadata model API: ExampleAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;

/**
 * An example value, as text.
 */
public class ExampleAnnotation implements TypeAnnotation {

  public static final String NAME = "example";

  private final String value;

  public ExampleAnnotation(String value) {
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
    return o instanceof ExampleAnnotation && Objects.equals(value, ((ExampleAnnotation) o).value);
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
