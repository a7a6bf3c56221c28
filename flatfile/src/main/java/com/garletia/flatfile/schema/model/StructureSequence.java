// Own code: an ordered sequence of segment references and loops (a structure section or loop body).
package com.garletia.flatfile.schema.model;

import com.garletia.flatfile.internal.Scala;

import java.util.Collections;
import java.util.List;

public final class StructureSequence {
  private final List<StructureComponent> items;

  public StructureSequence(List<StructureComponent> items) {
    // Wraps the caller's list without copying, so changes made through the original list still
    // show.
    this.items = Collections.unmodifiableList(items);
  }

  public scala.collection.immutable.List<StructureComponent> items() {
    // A Scala list is built on each call.
    return Scala.list(items);
  }

  public List<StructureComponent> javaItems() {
    return items;
  }
}
