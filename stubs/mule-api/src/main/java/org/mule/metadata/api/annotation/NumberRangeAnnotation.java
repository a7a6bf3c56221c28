// Stand-in for the Mule metadata model API: NumberRangeAnnotation.
package org.mule.metadata.api.annotation;

import java.util.Objects;
import java.util.Optional;

/**
 * Bounds on the values of a number; either bound may be absent.
 */
public class NumberRangeAnnotation implements TypeAnnotation {

  public static final String NAME = "range";

  private final Number from;
  private final Number to;

  public NumberRangeAnnotation(Number from, Number to) {
    this.from = from;
    this.to = to;
  }

  public Optional<Number> getFrom() {
    return Optional.ofNullable(from);
  }

  public Optional<Number> getTo() {
    return Optional.ofNullable(to);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NumberRangeAnnotation && Objects.equals(from, ((NumberRangeAnnotation) o).from)
        && Objects.equals(to, ((NumberRangeAnnotation) o).to);
  }

  @Override
  public int hashCode() {
    return Objects.hash(from, to);
  }

  @Override
  public String toString() {
    return NAME + "=[" + from + ".." + to + "]";
  }
}
