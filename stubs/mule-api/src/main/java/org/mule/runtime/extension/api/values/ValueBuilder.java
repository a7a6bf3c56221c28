// Stand-in for the Mule extension API: ValueBuilder.
package org.mule.runtime.extension.api.values;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.mule.runtime.api.value.Value;

/** Builds {@link Value}s, possibly with child values for multi-part parameters. */
public final class ValueBuilder {

  private final String id;
  private String displayName;
  private String partName = "";
  private final List<ValueBuilder> children = new ArrayList<>();

  private ValueBuilder(String id) {
    this.id = Objects.requireNonNull(id, "id");
    this.displayName = id;
  }

  public static ValueBuilder newValue(String id) {
    return new ValueBuilder(id);
  }

  /** One value per id, in the given order, each shown by its id. */
  public static Set<Value> getValuesFor(String... ids) {
    return getValuesFor(Stream.of(ids));
  }

  public static Set<Value> getValuesFor(Collection<String> ids) {
    return getValuesFor(ids.stream());
  }

  public static Set<Value> getValuesFor(Stream<String> ids) {
    return ids.map(id -> newValue(id).build()).collect(Collectors.toCollection(LinkedHashSet::new));
  }

  /** One value per entry: the key is the id, the value the name shown for it. */
  public static Set<Value> getValuesFor(Map<String, String> idsToNames) {
    Set<Value> values = new LinkedHashSet<>();
    idsToNames.forEach((id, name) -> values.add(newValue(id).withDisplayName(name).build()));
    return values;
  }

  public ValueBuilder withDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public ValueBuilder withPartName(String partName) {
    this.partName = partName;
    return this;
  }

  public ValueBuilder withChild(ValueBuilder child) {
    children.add(child);
    return this;
  }

  public Value build() {
    Set<Value> childValues = new LinkedHashSet<>();
    for (ValueBuilder child : children) {
      childValues.add(child.build());
    }
    return new SimpleValue(id, displayName, partName, Collections.unmodifiableSet(childValues));
  }

  private record SimpleValue(String id, String displayName, String partName, Set<Value> childs)
      implements Value {

    @Override
    public String getId() {
      return id;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public Set<Value> getChilds() {
      return childs;
    }

    @Override
    public String getPartName() {
      return partName;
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
