// Stand-in for the Mule runtime API: ObjectStoreSettings.
package org.mule.runtime.api.store;

import java.util.Optional;

/** How an object store behaves: persistence, entry lifetime and size. */
public final class ObjectStoreSettings {

  private final boolean persistent;
  private final Long entryTtl;
  private final Long expirationInterval;
  private final Integer maxEntries;

  private ObjectStoreSettings(boolean persistent, Long entryTtl, Long expirationInterval, Integer maxEntries) {
    this.persistent = persistent;
    this.entryTtl = entryTtl;
    this.expirationInterval = expirationInterval;
    this.maxEntries = maxEntries;
  }

  public static Builder builder() {
    return new Builder();
  }

  public boolean isPersistent() {
    return persistent;
  }

  public Optional<Long> getEntryTTL() {
    return Optional.ofNullable(entryTtl);
  }

  public long getExpirationInterval() {
    return expirationInterval == null ? 0L : expirationInterval;
  }

  public Optional<Integer> getMaxEntries() {
    return Optional.ofNullable(maxEntries);
  }

  /** Builds {@link ObjectStoreSettings}. */
  public static final class Builder {

    private boolean persistent = true;
    private Long entryTtl;
    private Long expirationInterval;
    private Integer maxEntries;

    public Builder persistent(boolean persistent) {
      this.persistent = persistent;
      return this;
    }

    public Builder entryTtl(Long entryTtl) {
      this.entryTtl = entryTtl;
      return this;
    }

    public Builder expirationInterval(Long expirationInterval) {
      this.expirationInterval = expirationInterval;
      return this;
    }

    public Builder maxEntries(Integer maxEntries) {
      this.maxEntries = maxEntries;
      return this;
    }

    public ObjectStoreSettings build() {
      return new ObjectStoreSettings(persistent, entryTtl, expirationInterval, maxEntries);
    }
  }
}
