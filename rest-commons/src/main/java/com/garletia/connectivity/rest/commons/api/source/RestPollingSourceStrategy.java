package com.garletia.connectivity.rest.commons.api.source;

import java.io.Serializable;
import java.util.List;

import org.mule.runtime.api.metadata.TypedValue;

/**
 * Reads the items of a polled response, each with its id and watermark.
 */
public interface RestPollingSourceStrategy<W extends Serializable, A> {

  /**
   * One Item for each selected element, in order. An Item's id or watermark may be null when its
   * expression gives none.
   */
  List<Item<W>> getItems(TypedValue<String> response);

  /**
   * One item of a response: its text, its id and its watermark.
   */
  final class Item<W> {

    private final TypedValue<String> value;
    private final String id;
    private final W watermark;

    public Item(TypedValue<String> value, String id, W watermark) {
      this.value = value;
      this.id = id;
      this.watermark = watermark;
    }

    public TypedValue<String> getValue() {
      return value;
    }

    public String getId() {
      return id;
    }

    public W getWatermark() {
      return watermark;
    }
  }
}
