// Own code: matches the segments of one message to a structure and builds its map model.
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Segments are matched in schema order: a segment matches the next item (at or after the current one) that it
 * starts; a loop repeats while its first segment comes again. A segment that matches nothing from there on is
 * reported as unexpected (known to the structure) or unrecognized, and skipped.
 */
public final class StructureReader {
  /**
   * Turns each component's text into a value and adds its own issues to the shared list.
   */
  private final ValueCodec codec;
  private final Set<String> skipTags;
  /**
   * Accumulates across every read and readSegment call on this instance; it is never cleared.
   */
  private final List<Issue> issues = new ArrayList<>();
  private List<RawSegment> segs;
  /**
   * Cursor over segs; it only moves forward, up to end (exclusive).
   */
  private int idx;
  private int end;
  /** Ordinal of a segment within its message (the message header counts as 1). */
  private int base;
  private Structure structure;
  /**
   * Lead tags of all non-group items at any depth, used to tell an unexpected segment from an
   * unrecognized one.
   */
  private Set<String> known;
  /** Items and resume positions of the levels that enclose the loop being read. */
  private final List<List<StructureComponent>> outerItems = new ArrayList<>();
  /**
   * The index in each enclosing list where the current loop was matched; matchesOuter searches
   * from there on.
   */
  private final List<Integer> outerFrom = new ArrayList<>();

  /**
   * @param skipTags envelope segments listed in structures (e.g. ST, SE) that are not part of the body data
   */
  public StructureReader(ValueCodec codec, Set<String> skipTags) {
    this.codec = codec;
    this.skipTags = skipTags;
  }

  private boolean flatComposites;
  private boolean sectionMaps = true;

  /** Composite values go into the segment map under their component keys (EDIFACT style), not nested. */
  public StructureReader flatComposites(boolean flat) {
    this.flatComposites = flat;
    return this;
  }

  /** False: the data of all sections goes directly into the message map (HL7, TRADACOMS). */
  public StructureReader sectionMaps(boolean maps) {
    this.sectionMaps = maps;
    return this;
  }

  public List<Issue> issues() {
    return issues;
  }

  /** Reads segs[from, to) as the body of a message of the given structure into the map (one key per section). */
  public Map<String, Object> read(Structure structure, List<RawSegment> segs, int from, int to, int firstNumber,
                                  Map<String, Object> into) {
    // Cursor and base are instance state set on each call, so one instance reads one message at a
    // time.
    this.segs = segs;
    this.idx = from;
    this.end = to;
    this.base = firstNumber;
    List<StructureComponent> items = new ArrayList<>();
    // Parallel to items: item i writes into targets i. Each section's own map is used when
    // sectionMaps is on, otherwise the given map.
    List<Map<String, Object>> targets = new ArrayList<>();
    for (Object[] section : structure.sections()) {
      Map<String, Object> target = into;
      if (sectionMaps) {
        target = new LinkedHashMap<>();
        into.put((String) section[0], target);
      }
      // body drops envelope segments listed in skipTags, so they are neither matched nor required.
      for (StructureComponent c : body(((StructureSequence) section[1]).javaItems())) {
        items.add(c);
        targets.add(target);
      }
    }
    this.structure = structure;
    known = new HashSet<>();
    collectTags(items, known);
    // ci carries over after a skip, so matching resumes at the same item and never goes back.
    int ci = 0;
    while (idx < end) {
      ci = readItems(items, targets, ci);
      // For items [A, B] and segments B, A: B matches item 1 and moves ci past it; A then finds
      // nothing from there and is skipped as unexpected.
      if (idx < end) skip(segs.get(idx));
    }
    // Required checks run after every segment is consumed, recursing into each loop occurrence.
    for (int i = 0; i < items.size(); i++) checkMandatory(items.get(i), targets.get(i));
    return into;
  }

  private void skip(RawSegment s) {
    boolean isKnown = known.contains(s.tag);
    issues.add(new Issue(isKnown ? Issue.Kind.UNEXPECTED_SEGMENT : Issue.Kind.UNRECOGNIZED_SEGMENT, s.tag,
                         number(s), 0, 0, null, (isKnown ? "Segment " + s.tag + " out of order"
                             : "Segment " + s.tag + " not defined in transaction set " + structure.ident())));
    idx++;
  }

  private boolean matchesOuter(String tag) {
    for (int k = 0; k < outerItems.size(); k++) {
      List<StructureComponent> list = outerItems.get(k);
      // Starting at outerFrom includes the enclosing loop's own item, so a repeat of a loop's
      // first segment ends the inner read and lets the outer level start a new occurrence.
      for (int j = outerFrom.get(k); j < list.size(); j++) if (list.get(j).leadTag().equals(tag)) return true;
    }
    return false;
  }

  private int number(RawSegment s) {
    // With the header as the 10th segment of the input (base 10), input segment 12 is message
    // segment 3.
    return s.number - base + 1;
  }

  private List<StructureComponent> body(List<StructureComponent> items) {
    List<StructureComponent> list = new ArrayList<>();
    for (StructureComponent c : items) {
      // Only plain segment references are dropped; groups stay even when their lead tag is listed.
      if (c instanceof ReferenceComponent && skipTags.contains(c.leadTag())) continue;
      list.add(c);
    }
    return list;
  }

  private void collectTags(List<StructureComponent> items, Set<String> tags) {
    for (StructureComponent c : items) {
      // A group's own lead tag is not added here; its inner segments, including its first, are.
      if (c instanceof GroupComponent) collectTags(((GroupComponent) c).javaItems(), tags);
      else tags.add(c.leadTag());
    }
  }

  @SuppressWarnings("unchecked")
  private int readItems(List<StructureComponent> items, List<Map<String, Object>> targets, int ci) {
    while (idx < end) {
      RawSegment s = segs.get(idx);
      int found = -1;
      // The search starts at ci, never earlier, which enforces schema order.
      for (int j = ci; j < items.size(); j++) {
        if (items.get(j).leadTag().equals(s.tag)) {
          found = j;
          break;
        }
      }
      // Inside a loop, a segment unknown to this level and to every remaining outer item is
      // skipped here, so reading stays in the loop; one that an outer level knows returns control
      // to that level.
      if (found < 0 && !outerItems.isEmpty() && !matchesOuter(s.tag)) {
        skip(s);
        continue;
      }
      // At top level there is no outer list, so read reports the segment.
      if (found < 0) return ci;
      ci = found;
      StructureComponent comp = items.get(found);
      Map<String, Object> target = targets.get(found);
      // An unused segment is still read and stored; it is only reported.
      if (comp.usage() == Usage.UNUSED) {
        issues.add(new Issue(Issue.Kind.UNUSED_SEGMENT, s.tag, number(s), 0, 0, null,
                             "Segment " + s.tag + " is marked unused"));
      }
      if (comp instanceof ReferenceComponent) {
        Map<String, Object> data = readSegment(s, ((ReferenceComponent) comp).segment());
        idx++;
        if (!add(target, comp, data)) {
          issues.add(new Issue(Issue.Kind.SEGMENT_OVER_MAXIMUM, s.tag, number(s), 0, 0, null,
                               "Segment " + s.tag + " repeated more than " + comp.count() + " times"));
        }
        // A single-occurrence item moves ci past itself so a second copy cannot match it; a
        // repeating item keeps ci so the next copy matches again.
        if (comp.count() == 1) ci = found + 1;
      } else {
        GroupComponent group = (GroupComponent) comp;
        // The current level is pushed before the loop body, so inner reads can hand back segments
        // that belong outside.
        outerItems.add(items);
        outerFrom.add(found);
        List<StructureComponent> inner = group.javaItems();
        Map<String, Object> loop = new LinkedHashMap<>();
        StructureComponent lead = inner.get(0);
        if (lead instanceof ReferenceComponent) {
          // The lead segment, already matched by tag, is read straight into the loop map. rest
          // leaves it out, so a repeated lead finds no inner match, matches the enclosing level at
          // outerFrom, and ends this occurrence.
          loop.put(lead.key(), readSegment(s, ((ReferenceComponent) lead).segment()));
          idx++;
          List<StructureComponent> rest = inner.subList(1, inner.size());
          List<Map<String, Object>> restTargets = new ArrayList<>();
          for (int k = 0; k < rest.size(); k++) restTargets.add(loop);
          readItems(rest, restTargets, 0);
        } else {
          List<Map<String, Object>> innerTargets = new ArrayList<>();
          for (int k = 0; k < inner.size(); k++) innerTargets.add(loop);
          // A loop led by a nested loop reads its items from the start.
          readItems(inner, innerTargets, 0);
        }
        // Popped after the body, whether or not it consumed any segments.
        outerItems.remove(outerItems.size() - 1);
        outerFrom.remove(outerFrom.size() - 1);
        // Reported against the loop's first segment.
        if (!add(target, comp, loop)) {
          issues.add(new Issue(Issue.Kind.LOOP_OVER_MAXIMUM, s.tag, number(s), 0, 0, null,
                               "Loop " + group.ident() + " repeated more than " + comp.count() + " times"));
        }
        if (comp.count() == 1) ci = found + 1;
      }
    }
    return ci;
  }

  @SuppressWarnings("unchecked")
  private static boolean add(Map<String, Object> target, StructureComponent comp, Map<String, Object> data) {
    if (comp.count() > 1) {
      List<Object> list = (List<Object>) target.computeIfAbsent(comp.key(), k -> new ArrayList<>());
      list.add(data);
      // Count 2: a third occurrence makes size 3 and returns false, but the list keeps it.
      return list.size() <= comp.count();
    }
    // For a single item a second occurrence keeps the first value, discards the new one, and
    // returns false.
    return target.putIfAbsent(comp.key(), data) == null;
  }

  @SuppressWarnings("unchecked")
  private void checkMandatory(StructureComponent comp, Map<String, Object> target) {
    Object value = target.get(comp.key());
    if (value == null) {
      if (comp.usage() == Usage.MANDATORY) {
        // Reported at the ordinal of the last segment consumed (idx 7 gives segs[6]), or 0 when
        // none was; Math.min keeps the index within the list.
        int at = idx <= 0 ? 0 : number(segs.get(Math.min(idx, segs.size()) - 1));
        issues.add(new Issue(Issue.Kind.MISSING_SEGMENT, comp.leadTag(), at, 0, 0, null,
                             "Missing required " + (comp instanceof GroupComponent ? "loop " : "segment ")
                                 + comp.leadTag()));
      }
      return;
    }
    if (comp instanceof GroupComponent) {
      // A loop's value is a single map for count 1 and a list otherwise.
      List<Object> loops = value instanceof List ? (List<Object>) value : List.of(value);
      List<StructureComponent> inner = ((GroupComponent) comp).javaItems();
      for (Object loop : loops) {
        for (StructureComponent c : body(inner)) checkMandatory(c, (Map<String, Object>) loop);
      }
    }
  }

  /** Values of one segment by key, with element checks. */
  public Map<String, Object> readSegment(RawSegment s, Segment def) {
    // Uses the base of the latest read call; before any read, base is 0.
    return readSegment(s, def, number(s));
  }

  public Map<String, Object> readSegment(RawSegment s, Segment def, int segNum) {
    Map<String, Object> out = new LinkedHashMap<>();
    List<SegmentComponent> comps = def.components();
    for (int i = 0; i < s.elements.size(); i++) {
      List<List<String>> reps = s.elements.get(i);
      boolean empty = isEmpty(reps);
      // Values past the definition are reported only when non-blank; trailing empty ones are
      // ignored.
      if (i >= comps.size()) {
        if (!empty) {
          issues.add(new Issue(Issue.Kind.TOO_MANY_ELEMENTS, s.tag, segNum, i + 1, 0, null,
                               "Too many data elements in segment " + s.tag));
        }
        continue;
      }
      if (empty) continue;
      SegmentComponent comp = comps.get(i);
      // Extra repetitions are reported but still read; only the first is stored when count is at
      // most 1.
      if (comp.count() <= 1 && reps.size() > 1) {
        issues.add(new Issue(Issue.Kind.TOO_MANY_REPETITIONS, s.tag, segNum, i + 1, 0, null,
                             "Too many repetitions of " + comp.key()));
      }
      List<Object> values = new ArrayList<>();
      for (List<String> rep : reps) {
        Object v = comp.isComposite() ? readComposite(rep, comp, s.tag, segNum, i + 1)
            : readSimple(rep, comp, s.tag, segNum, i + 1);
        // Values the codec returns null for are dropped, and an element with none left is absent.
        if (v != null) values.add(v);
      }
      if (values.isEmpty()) continue;
      // With flat composites only the component keys remain for non-repeating composites, because
      // the loop below also removes the composite key put here.
      if (flatComposites && comp.isComposite() && comp.count() <= 1) {
        @SuppressWarnings("unchecked")
        Map<String, Object> parts = (Map<String, Object>) values.get(0);
        out.putAll(parts);
        out.put(comp.key(), parts);
        continue;
      }
      out.put(comp.key(), comp.count() > 1 ? values : values.get(0));
    }
    if (flatComposites) {
      for (SegmentComponent comp : comps) if (comp.isComposite() && comp.count() <= 1) out.remove(comp.key());
    }
    for (SegmentComponent comp : comps) {
      // present also accepts any component key of a flat composite.
      if (comp.usage() == Usage.MANDATORY && !present(out, comp)) {
        issues.add(new Issue(Issue.Kind.MISSING_ELEMENT, s.tag, segNum, comp.position(), 0, null,
                             "Missing required value " + comp.key()));
      }
    }
    return out;
  }

  private boolean present(Map<String, Object> out, SegmentComponent comp) {
    if (out.containsKey(comp.key())) return true;
    if (flatComposites && comp.isComposite()) {
      for (SegmentComponent part : comp.composite().components()) if (out.containsKey(part.key())) return true;
    }
    return false;
  }

  private Object readSimple(List<String> rep, SegmentComponent comp, String tag, int segNum, int elem) {
    // A simple element written with component separators is reported, and only its first component
    // is used.
    if (rep.size() > 1) {
      issues.add(new Issue(Issue.Kind.TOO_MANY_COMPONENTS, tag, segNum, elem, 0, null,
                           "Value " + comp.key() + " is not a composite"));
    }
    return rep.isEmpty() ? null : codec.read(rep.get(0), comp.element(), tag, segNum, elem, 0, issues);
  }

  private Object readComposite(List<String> rep, SegmentComponent comp, String tag, int segNum, int elem) {
    List<SegmentComponent> parts = comp.composite().components();
    Map<String, Object> out = new LinkedHashMap<>();
    for (int j = 0; j < rep.size(); j++) {
      // Extra components are reported only when non-blank.
      if (j >= parts.size()) {
        if (!rep.get(j).isEmpty()) {
          issues.add(new Issue(Issue.Kind.TOO_MANY_COMPONENTS, tag, segNum, elem, j + 1, null,
                               "Too many components in " + comp.key()));
        }
        continue;
      }
      SegmentComponent part = parts.get(j);
      // A composite nested inside a composite is skipped and not read.
      if (part.isComposite()) continue;
      Object v = codec.read(rep.get(j), part.element(), tag, segNum, elem, j + 1, issues);
      if (v != null) out.put(part.key(), v);
    }
    // A composite with no values counts as absent; its required parts are then not checked, and
    // the segment-level check reports the element instead.
    if (out.isEmpty()) return null;
    for (SegmentComponent part : parts) {
      if (part.usage() == Usage.MANDATORY && !out.containsKey(part.key())) {
        issues.add(new Issue(Issue.Kind.MISSING_ELEMENT, tag, segNum, elem, part.position(), null,
                             "Missing required value " + part.key()));
      }
    }
    return out;
  }

  private static boolean isEmpty(List<List<String>> reps) {
    // Null components also count as empty.
    for (List<String> rep : reps) for (String c : rep) if (c != null && !c.isEmpty()) return false;
    return true;
  }
}
