// Stand-in for the Mule metadata model API: RegexPatternAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;

/**
 * A regular expression that string values match.
 */
public class RegexPatternAnnotation implements TypeAnnotation {

  public static final String NAME = "pattern";

  private final String value;

  public RegexPatternAnnotation(String value) {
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
    return o instanceof RegexPatternAnnotation && Objects.equals(value, ((RegexPatternAnnotation) o).value);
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
