// Own code: a loop (group of segments started by its first segment) in a structure.
package com.garletia.flatfile.schema.model;

import java.util.List;

/**
 * The loop takes its position from its first item and its key from that position and the ident,
 * e.g. first item at "0300" with ident "N1" gives "0300_N1_Loop"; an empty item list fails at
 * items.get(0).
 */
public final class GroupComponent extends StructureComponent {
  private final String ident;
  private final StructureSequence seq;

  public GroupComponent(String ident, Usage usage, int count, List<StructureComponent> items) {
    super(items.get(0).position() + "_" + ident + "_Loop", items.get(0).position(), usage, count);
    this.ident = ident;
    this.seq = new StructureSequence(items);
  }

  /** identKey: keyed without the position prefix ("PROCEDURE_Loop"). */
  public GroupComponent(String ident, Usage usage, int count, List<StructureComponent> items, boolean identKey) {
    // With identKey true the position prefix is dropped, so ident "N1" gives "N1_Loop" whatever
    // the first item's position.
    super((identKey ? "" : items.get(0).position() + "_") + ident + "_Loop", items.get(0).position(), usage, count);
    this.ident = ident;
    this.seq = new StructureSequence(items);
  }

  public String ident() { return ident; }
  public StructureSequence seq() { return seq; }
  public scala.collection.immutable.List<StructureComponent> items() { return seq.items(); }
  public List<StructureComponent> javaItems() { return seq.javaItems(); }

  @Override
  public String leadTag() { return seq.javaItems().get(0).leadTag(); }

}
