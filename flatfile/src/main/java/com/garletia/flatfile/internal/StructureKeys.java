// Own code: finds the map keys of segments and loops in a structure (used to build acknowledgments).
package com.garletia.flatfile.internal;

import com.garletia.flatfile.schema.model.GroupComponent;
import com.garletia.flatfile.schema.model.ReferenceComponent;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.model.StructureComponent;
import com.garletia.flatfile.schema.model.StructureSequence;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StructureKeys {
  /**
   * Lead tag to key; with putIfAbsent the first occurrence wins.
   */
  private final Map<String, String> segmentKeys = new HashMap<>();
  private final Map<String, Segment> segments = new HashMap<>();
  private final Map<String, String> loopKeys = new HashMap<>();

  public StructureKeys(Structure structure) {
    // section[1] is the section's item sequence; every section is walked.
    for (Object[] section : structure.sections()) collect(((StructureSequence) section[1]).javaItems());
  }

  private void collect(List<StructureComponent> items) {
    for (StructureComponent c : items) {
      if (c instanceof ReferenceComponent) {
        // The walk is depth-first, so when a tag appears more than once, its first appearance in
        // schema order supplies the key and the segment definition.
        segmentKeys.putIfAbsent(c.leadTag(), c.key());
        segments.putIfAbsent(c.leadTag(), ((ReferenceComponent) c).segment());
      } else {
        loopKeys.putIfAbsent(c.leadTag(), c.key());
        // Recursion registers segments nested in loops as well; the loop's own lead tag also goes
        // into loopKeys.
        collect(((GroupComponent) c).javaItems());
      }
    }
  }

  public boolean hasSegment(String tag) {
    return segmentKeys.containsKey(tag);
  }

  public Segment segment(String tag) {
    return segments.get(tag);
  }

  /**
   * Throws rather than returning null when the structure lacks the tag; hasSegment checks first.
   */
  public String seg(String tag) {
    String k = segmentKeys.get(tag);
    if (k == null) throw new IllegalStateException("Structure has no segment " + tag);
    return k;
  }

  public String loop(String tag) {
    String k = loopKeys.get(tag);
    if (k == null) throw new IllegalStateException("Structure has no loop " + tag);
    return k;
  }

  /** Key of the value at a position of a segment in this structure. */
  public String value(String tag, int position) {
    Segment s = segments.get(tag);
    // The position is 1-based; an unknown tag or a position past the definition falls back to a
    // built key.
    if (s != null && position <= s.components().size()) return s.components().get(position - 1).key();
    // The tag plus a two-digit position: tag "N1" at position 3 gives "N103", at position 12
    // "N112".
    return tag + (position < 10 ? "0" : "") + position;
  }
}
