// Stand-in for the Mule runtime API: BulkOperationResult.
package org.mule.runtime.api.bulk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The outcome of a bulk operation: one {@link BulkItem} per request. */
public final class BulkOperationResult<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  private final Serializable id;
  private final boolean successful;
  private final List<BulkItem<T>> items;

  private BulkOperationResult(Serializable id, boolean successful, List<BulkItem<T>> items) {
    this.id = id;
    this.successful = successful;
    this.items = Collections.unmodifiableList(items);
  }

  public static <T> Builder<T> builder() {
    return new Builder<>();
  }

  public Serializable getId() {
    return id;
  }

  public boolean isSuccessful() {
    return successful;
  }

  public List<BulkItem<T>> getItems() {
    return items;
  }

  @Override
  public String toString() {
    return "BulkOperationResult{id=" + id + ", successful=" + successful + ", items=" + items + "}";
  }

  /** Builds a {@link BulkOperationResult}; it is successful unless told otherwise or an item failed. */
  public static final class Builder<T> {

    private Serializable id;
    private Boolean successful;
    private final List<BulkItem<T>> items = new ArrayList<>();

    public Builder<T> id(Serializable id) {
      this.id = id;
      return this;
    }

    public Builder<T> successful(boolean successful) {
      this.successful = successful;
      return this;
    }

    public Builder<T> addItem(BulkItem<T> item) {
      items.add(item);
      return this;
    }

    public Builder<T> addItem(BulkItem.Builder<T> item) {
      return addItem(item.build());
    }

    public BulkOperationResult<T> build() {
      boolean ok = successful != null ? successful : items.stream().allMatch(BulkItem::isSuccessful);
      return new BulkOperationResult<>(id, ok, new ArrayList<>(items));
    }
  }
}
