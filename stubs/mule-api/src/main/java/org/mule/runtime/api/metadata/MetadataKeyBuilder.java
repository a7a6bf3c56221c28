// Stand-in for the Mule runtime API: MetadataKeyBuilder.
package org.mule.runtime.api.metadata;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/** Builds {@link MetadataKey}s. */
public final class MetadataKeyBuilder {

  private final String id;
  private String displayName;
  private String partName = "";
  private final Set<MetadataKeyBuilder> childBuilders = new LinkedHashSet<>();
  private final Set<MetadataKey> children = new LinkedHashSet<>();

  private MetadataKeyBuilder(String id) {
    this.id = id;
    this.displayName = id;
  }

  public static MetadataKeyBuilder newKey(String id) {
    return new MetadataKeyBuilder(id);
  }

  public MetadataKeyBuilder withDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public MetadataKeyBuilder withPartName(String partName) {
    this.partName = partName;
    return this;
  }

  public MetadataKeyBuilder withChild(MetadataKeyBuilder child) {
    childBuilders.add(child);
    return this;
  }

  public MetadataKeyBuilder withChild(MetadataKey child) {
    children.add(child);
    return this;
  }

  public MetadataKey build() {
    Set<MetadataKey> all = new LinkedHashSet<>(children);
    for (MetadataKeyBuilder b : childBuilders) {
      all.add(b.build());
    }
    return new Key(id, displayName, partName, Collections.unmodifiableSet(all));
  }

  private static final class Key implements MetadataKey {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final String displayName;
    private final String partName;
    private final Set<MetadataKey> childs;

    Key(String id, String displayName, String partName, Set<MetadataKey> childs) {
      this.id = id;
      this.displayName = displayName;
      this.partName = partName;
      this.childs = childs;
    }

    @Override
    public String getId() {
      return id;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public String getPartName() {
      return partName;
    }

    @Override
    public Set<MetadataKey> getChilds() {
      return childs;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof MetadataKey && Objects.equals(id, ((MetadataKey) o).getId())
          && Objects.equals(partName, ((MetadataKey) o).getPartName()) && childs.equals(((MetadataKey) o).getChilds());
    }

    @Override
    public int hashCode() {
      return Objects.hash(id, partName, childs);
    }

    @Override
    public String toString() {
      return "MetadataKey{id='" + id + "', displayName='" + displayName + "', childs=" + childs + "}";
    }
  }
}
