// Stand-in for the Mule SDK API: MetadataKeyBuilder.
package org.mule.sdk.api.metadata;

import java.util.Objects;

/** Builds {@link MetadataKey}s. */
public final class MetadataKeyBuilder {

  private final String id;
  private String displayName;

  private MetadataKeyBuilder(String id) {
    this.id = Objects.requireNonNull(id, "id");
    this.displayName = id;
  }

  public static MetadataKeyBuilder newKey(String id) {
    return new MetadataKeyBuilder(id);
  }

  public MetadataKeyBuilder withDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public MetadataKey build() {
    return new SimpleKey(id, displayName);
  }

  private record SimpleKey(String id, String displayName) implements MetadataKey {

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
      return other instanceof SimpleKey key && id.equals(key.id);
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
