// Own code: small bridges between the engine's Java collections and the Scala types its callers use.
package com.garletia.flatfile.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import scala.collection.JavaConverters;

/** Conversions used where callers expect Scala collections (Map, immutable List). */
public final class Scala {
  private Scala() {}

  /** A read-only Scala view keeping the insertion order of the given entries. */
  public static <K, V> scala.collection.Map<K, V> map(Map<K, V> map) {
    // Copies into a LinkedHashMap so the view keeps the entry order and later changes to the
    // argument do not show through.
    return JavaConverters.mapAsScalaMap(new LinkedHashMap<>(map));
  }

  public static <A> scala.collection.immutable.List<A> list(List<A> list) {
    return JavaConverters.asScalaBuffer(new ArrayList<>(list)).toList();
  }

  public static <A> List<A> javaList(scala.collection.Seq<A> seq) {
    // A null sequence gives an empty list that the caller may change.
    return seq == null ? new ArrayList<>() : new ArrayList<>(JavaConverters.seqAsJavaList(seq));
  }
}
