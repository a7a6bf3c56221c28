// Own code: a loaded schema: form and version, structures, segments, elements and composites.
package com.garletia.flatfile.schema.model;

import com.garletia.flatfile.internal.Scala;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a schema's version and its name-keyed definition maps, all fixed at construction.
 */
public final class EdiSchema {
  private final EdiSchemaVersion ediVersion;
  private final Map<String, Structure> structures;
  private final Map<String, Segment> segments;
  private final Map<String, Element> elements;
  private final Map<String, Composite> composites;

  /**
   * The parameter order (elements, composites, segments, structures) differs from the field order,
   * so callers must follow this signature.
   */
  public EdiSchema(EdiSchemaVersion ediVersion, Map<String, Element> elements, Map<String, Composite> composites,
                   Map<String, Segment> segments, Map<String, Structure> structures) {
    this.ediVersion = ediVersion;
    // Each map is copied into a LinkedHashMap and wrapped as unmodifiable. Later changes to the
    // caller's maps do not show here, and insertion order is kept.
    this.elements = Collections.unmodifiableMap(new LinkedHashMap<>(elements));
    this.composites = Collections.unmodifiableMap(new LinkedHashMap<>(composites));
    this.segments = Collections.unmodifiableMap(new LinkedHashMap<>(segments));
    this.structures = Collections.unmodifiableMap(new LinkedHashMap<>(structures));
  }

  public EdiSchemaVersion ediVersion() { return ediVersion; }
  /**
   * The Scala accessors convert through Scala.map on each call; the java* accessors return the
   * unmodifiable maps directly.
   */
  public scala.collection.Map<String, Structure> structures() { return Scala.map(structures); }
  public scala.collection.Map<String, Segment> segments() { return Scala.map(segments); }
  public scala.collection.Map<String, Element> elements() { return Scala.map(elements); }
  public scala.collection.Map<String, Composite> composites() { return Scala.map(composites); }

  public Map<String, Structure> javaStructures() { return structures; }
  public Map<String, Segment> javaSegments() { return segments; }
  public Map<String, Element> javaElements() { return elements; }
  public Map<String, Composite> javaComposites() { return composites; }
}
