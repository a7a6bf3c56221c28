// Stand-in for the Mule metadata model API: IntAnnotation.
package org.mule.metadata.api.annotation;

/**
 * Marks a number type as holding integers only.
 */
public class IntAnnotation implements TypeAnnotation {

  public static final String NAME = "int";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof IntAnnotation;
  }

  @Override
  public int hashCode() {
    return NAME.hashCode();
  }

  @Override
  public String toString() {
    return NAME;
  }
}
