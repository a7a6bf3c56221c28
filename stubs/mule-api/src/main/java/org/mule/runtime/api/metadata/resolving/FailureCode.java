// Stand-in for the Mule runtime API: FailureCode.
package org.mule.runtime.api.metadata.resolving;

import java.io.Serializable;
import java.util.Objects;

/** Why resolving metadata failed. */
public final class FailureCode implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final FailureCode CONNECTION_FAILURE = new FailureCode("CONNECTION_FAILURE");
  public static final FailureCode INVALID_CONFIGURATION = new FailureCode("INVALID_CONFIGURATION");
  public static final FailureCode INVALID_METADATA_KEY = new FailureCode("INVALID_METADATA_KEY");
  public static final FailureCode RESOURCE_UNAVAILABLE = new FailureCode("RESOURCE_UNAVAILABLE");
  public static final FailureCode NO_DYNAMIC_METADATA_AVAILABLE = new FailureCode("NO_DYNAMIC_METADATA_AVAILABLE");
  public static final FailureCode NO_DYNAMIC_TYPE_AVAILABLE = new FailureCode("NO_DYNAMIC_TYPE_AVAILABLE");
  public static final FailureCode NOT_AUTHORIZED = new FailureCode("NOT_AUTHORIZED");
  public static final FailureCode COMPONENT_NOT_FOUND = new FailureCode("COMPONENT_NOT_FOUND");
  public static final FailureCode UNKNOWN = new FailureCode("UNKNOWN");

  private final String name;

  public FailureCode(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String name() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FailureCode && Objects.equals(name, ((FailureCode) o).name);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(name);
  }

  @Override
  public String toString() {
    return name;
  }
}
