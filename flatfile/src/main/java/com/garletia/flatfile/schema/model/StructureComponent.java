// Own code: an item of a structure sequence: a segment reference or a loop.
package com.garletia.flatfile.schema.model;

public abstract class StructureComponent {
  private final String key;
  private final String position;
  private final Usage usage;
  private final int count;

  /**
   * The key is set by the subclass from position and tag, or from loop name. The position is the
   * schema's position string.
   */
  protected StructureComponent(String key, String position, Usage usage, int count) {
    this.key = key;
    this.position = position;
    this.usage = usage;
    this.count = count;
  }

  /** Map key of the item's data, e.g. "0200_BEG" or "0300_N1_Loop". */
  public String key() { return key; }
  public String position() { return position; }
  public Usage usage() { return usage; }
  /** Maximum repetitions; items with count above 1 are lists in the map model. */
  public int count() { return count; }
  /** Tag of the segment that starts this item. */
  public abstract String leadTag();
}
