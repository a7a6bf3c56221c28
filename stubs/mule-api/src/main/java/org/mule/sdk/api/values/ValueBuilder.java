// Stand-in for the Mule SDK API: ValueBuilder.
package org.mule.sdk.api.values;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/** Builds {@link Value}s. */
public final class ValueBuilder {

  private final String id;
  private String displayName;

  private ValueBuilder(String id) {
    this.id = Objects.requireNonNull(id, "id");
    this.displayName = id;
  }

  public static ValueBuilder newValue(String id) {
    return new ValueBuilder(id);
  }

  /** One value per id, in the given order, each shown by its id. */
  public static Set<Value> getValuesFor(String... ids) {
    Set<Value> values = new LinkedHashSet<>();
    for (String id : ids) {
      values.add(newValue(id).build());
    }
    return values;
  }

  public ValueBuilder withDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public Value build() {
    return new SimpleValue(id, displayName);
  }

  private record SimpleValue(String id, String displayName) implements Value {

    @Override
    public String getId() {
      return id;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof SimpleValue value && id.equals(value.id);
    }

    @Override
    public int hashCode() {
      return id.hashCode();
    }

    @Override
    public String toString() {
      return displayName == null || displayName.equals(id) ? id : id + " (" + displayName + ")";
    }
  }
}
