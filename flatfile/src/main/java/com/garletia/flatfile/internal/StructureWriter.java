// Own code: turns the map model of one message into segments (tag and formatted values) for a structure.
package com.garletia.flatfile.internal;

import com.garletia.flatfile.schema.model.GroupComponent;
import com.garletia.flatfile.schema.model.ReferenceComponent;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.SegmentComponent;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.model.StructureComponent;
import com.garletia.flatfile.schema.model.StructureSequence;
import com.garletia.flatfile.schema.model.Usage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Walks the sections and components of a structure against nested maps. For each map occurrence it
 * appends one formatted segment, and it collects problems in a shared issue list instead of
 * throwing.
 */
public final class StructureWriter {
  private final ValueCodec codec;
  private final Set<String> skipTags;
  private final boolean enforceLength;
  /**
   * Issues build up across every write and segment call on this instance, and this class never
   * clears them, so a new writer is needed for per-message results.
   */
  private final List<Issue> issues = new ArrayList<>();
  /**
   * Each write call replaces this list, and writeItems appends to it, so the list returned belongs
   * to the latest write only.
   */
  private List<RawSegment> out;

  public StructureWriter(ValueCodec codec, Set<String> skipTags, boolean enforceLength) {
    this.codec = codec;
    this.skipTags = skipTags;
    this.enforceLength = enforceLength;
  }

  private boolean flatComposites;
  private boolean sectionMaps = true;

  /** Composite values are taken from the segment map under their component keys (EDIFACT style). */
  public StructureWriter flatComposites(boolean flat) {
    this.flatComposites = flat;
    return this;
  }

  /** False: the data of all sections is taken directly from the message map (HL7, TRADACOMS). */
  public StructureWriter sectionMaps(boolean maps) {
    this.sectionMaps = maps;
    return this;
  }

  public List<Issue> issues() {
    return issues;
  }

  /** The body segments of a message map (sections "Heading", "Detail", "Summary"), envelope segments excluded. */
  @SuppressWarnings("unchecked")
  public List<RawSegment> write(Structure structure, Map<String, Object> message, int firstNumber) {
    out = new ArrayList<>();
    // A one-element array lets the recursive writeItems advance a single running segment number;
    // e.g. firstNumber 2 with three segments written numbers them 2, 3 and 4.
    int[] counter = {firstNumber};
    for (Object[] section : structure.sections()) {
      // Each section entry holds its map key at index 0 and its sequence at index 1. With section
      // maps off, every section reads from the same message map.
      Object data = sectionMaps ? message.get((String) section[0]) : message;
      // A missing or non-map section becomes an empty map, so the only issues reported for it are
      // its missing mandatory components.
      Map<String, Object> map = data instanceof Map ? (Map<String, Object>) data : Collections.emptyMap();
      writeItems(((StructureSequence) section[1]).javaItems(), map, counter);
    }
    return out;
  }

  @SuppressWarnings("unchecked")
  private void writeItems(List<StructureComponent> items, Map<String, Object> map, int[] counter) {
    for (StructureComponent comp : items) {
      // The skip set applies only to plain segment references; a group whose lead tag is listed is
      // still written.
      if (comp instanceof ReferenceComponent && skipTags.contains(comp.leadTag())) continue;
      Object value = map.get(comp.key());
      // For an absent key, a mandatory component is reported with the current counter, which is
      // the number the next written segment would get; optional ones are skipped silently.
      if (value == null) {
        if (comp.usage() == Usage.MANDATORY) {
          issues.add(new Issue(Issue.Kind.MISSING_SEGMENT, comp.leadTag(), counter[0], 0, 0, null,
                               "Missing required " + (comp instanceof GroupComponent ? "loop " : "segment ")
                                   + comp.leadTag() + " (key " + comp.key() + ")"));
        }
        continue;
      }
      // A single map counts as one occurrence, and a list gives one occurrence per element.
      List<Object> occurrences = value instanceof List ? (List<Object>) value : List.of(value);
      // Too many occurrences are reported, but every occurrence is still written.
      if (occurrences.size() > comp.count()) {
        issues.add(new Issue(comp instanceof GroupComponent ? Issue.Kind.LOOP_OVER_MAXIMUM
                                 : Issue.Kind.SEGMENT_OVER_MAXIMUM, comp.leadTag(), counter[0], 0, 0, null,
                             comp.key() + " repeated more than " + comp.count() + " times"));
      }
      for (Object occ : occurrences) {
        // A non-map occurrence is reported and dropped without using up a segment number.
        if (!(occ instanceof Map)) {
          issues.add(new Issue(Issue.Kind.UNEXPECTED_SEGMENT, comp.leadTag(), counter[0], 0, 0, null,
                               "Value of " + comp.key() + " must be a map"));
          continue;
        }
        Map<String, Object> data = (Map<String, Object>) occ;
        if (comp instanceof ReferenceComponent) {
          // Post-increment: the segment takes the current number and the counter moves on for the
          // next segment.
          out.add(segment(((ReferenceComponent) comp).segment(), data, counter[0]++));
        } else {
          // A group recurses with the occurrence map as its new lookup scope and shares the same
          // counter.
          writeItems(((GroupComponent) comp).javaItems(), data, counter);
        }
      }
    }
  }

  /** Formats the values of one segment (missing required values are reported). */
  @SuppressWarnings("unchecked")
  public RawSegment segment(Segment def, Map<String, Object> data, int number) {
    RawSegment seg = new RawSegment(def.tag(), number);
    List<SegmentComponent> comps = def.components();
    for (int i = 0; i < comps.size(); i++) {
      SegmentComponent comp = comps.get(i);
      Object value = data.get(comp.key());
      // With flat composites, a composite missing under its own key is built from its components'
      // keys found directly in the segment map; e.g. if keys C1 and C2 are present they become a
      // two-entry map, and if none is present the value stays null.
      if (value == null && flatComposites && comp.isComposite()) {
        Map<String, Object> parts = new java.util.LinkedHashMap<>();
        for (SegmentComponent part : comp.composite().components()) {
          if (data.get(part.key()) != null) parts.put(part.key(), data.get(part.key()));
        }
        if (!parts.isEmpty()) value = parts;
      }
      // Null gives no repetitions, a list gives one per element, and any other value gives one.
      List<Object> reps = value == null ? Collections.emptyList()
          : value instanceof List ? (List<Object>) value : List.of(value);
      if (reps.isEmpty()) {
        if (comp.usage() == Usage.MANDATORY) {
          issues.add(new Issue(Issue.Kind.MISSING_ELEMENT, def.tag(), number, i + 1, 0, null,
                               "Missing required value " + comp.key() + " in segment " + def.tag()));
        }
        // An empty first repetition slot is still created so that later elements keep their
        // positions.
        seg.slot(i + 1, 1);
        continue;
      }
      int r = 0;
      for (Object rep : reps) {
        // Repetitions are numbered from 1, and each gets its own slot at element position i + 1.
        List<String> slot = seg.slot(i + 1, ++r);
        if (comp.isComposite()) {
          // A repetition of a composite that is not a map is treated as empty, so each of its
          // mandatory components gets reported.
          Map<String, Object> cmap = rep instanceof Map ? (Map<String, Object>) rep : Collections.emptyMap();
          List<SegmentComponent> parts = comp.composite().components();
          for (int j = 0; j < parts.size(); j++) {
            SegmentComponent part = parts.get(j);
            Object pv = cmap.get(part.key());
            if (pv == null && part.usage() == Usage.MANDATORY) {
              issues.add(new Issue(Issue.Kind.MISSING_ELEMENT, def.tag(), number, i + 1, j + 1, null,
                                   "Missing required value " + part.key() + " in segment " + def.tag()));
            }
            // A nested composite inside a composite is written as empty text. Every component
            // position adds exactly one entry, so component indexes stay aligned.
            slot.add(part.isComposite() ? "" : codec.write(pv, part.element(), def.tag(), number, i + 1, j + 1,
                                                            enforceLength, issues));
          }
          // The composite flag list is zero-based while element positions are one-based, hence
          // index i.
          seg.composite.set(i, Boolean.TRUE);
        } else {
          slot.add(codec.write(rep, comp.element(), def.tag(), number, i + 1, 0, enforceLength, issues));
        }
      }
    }
    return seg;
  }
}
