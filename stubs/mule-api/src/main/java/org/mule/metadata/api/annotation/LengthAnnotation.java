// Stand-in for the Mule metadata model API: LengthAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;
import java.util.Optional;

/**
 * Bounds on the length of a string or the size of an array; either bound may be absent.
 */
public class LengthAnnotation implements TypeAnnotation {

  public static final String NAME = "length";

  private final Integer minLength;
  private final Integer maxLength;

  public LengthAnnotation(Integer minLength, Integer maxLength) {
    this.minLength = minLength;
    this.maxLength = maxLength;
  }

  public Optional<Integer> getMinLength() {
    return Optional.ofNullable(minLength);
  }

  public Optional<Integer> getMaxLength() {
    return Optional.ofNullable(maxLength);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LengthAnnotation && Objects.equals(minLength, ((LengthAnnotation) o).minLength)
        && Objects.equals(maxLength, ((LengthAnnotation) o).maxLength);
  }

  @Override
  public int hashCode() {
    return Objects.hash(minLength, maxLength);
  }

  @Override
  public String toString() {
    return NAME + "=[" + minLength + ".." + maxLength + "]";
  }
}
