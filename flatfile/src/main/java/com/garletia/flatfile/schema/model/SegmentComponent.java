// Own code: a value (element or composite) at a position in a segment or composite.
package com.garletia.flatfile.schema.model;

public final class SegmentComponent {
  private final String key;
  private final String name;
  private final int position;
  private final Usage usage;
  private final int count;
  private final Element element;
  private final Composite composite;

  /**
   * isComposite checks only composite; when composite is null, element describes the value.
   */
  public SegmentComponent(String key, String name, int position, Usage usage, int count, Element element,
                          Composite composite) {
    this.key = key;
    this.name = name;
    this.position = position;
    this.usage = usage;
    this.count = count;
    this.element = element;
    this.composite = composite;
  }

  /** The map key of the value, e.g. "BEG01" or, inside a composite, "PO10601". */
  public String key() { return key; }
  public String name() { return name; }
  /**
   * The position is an int here, while structure positions are strings.
   */
  public int position() { return position; }
  public Usage usage() { return usage; }
  /** Maximum repetitions; values with count above 1 are lists in the map model. */
  public int count() { return count; }
  public boolean isComposite() { return composite != null; }
  public Element element() { return element; }
  public Composite composite() { return composite; }
}
