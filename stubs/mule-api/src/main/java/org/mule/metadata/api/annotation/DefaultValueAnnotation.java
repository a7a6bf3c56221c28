// Stand-in for the Mule metadata model API: DefaultValueAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;

/**
 * The default value of a type or field, as text.
 */
public class DefaultValueAnnotation implements TypeAnnotation {

  public static final String NAME = "default";

  private final String value;

  public DefaultValueAnnotation(String value) {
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
    return o instanceof DefaultValueAnnotation && Objects.equals(value, ((DefaultValueAnnotation) o).value);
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
