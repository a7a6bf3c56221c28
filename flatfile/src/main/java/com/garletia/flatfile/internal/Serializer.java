// Own code: writes segments as delimited text (with release-character escaping where the syntax has one).
package com.garletia.flatfile.internal;

import java.util.List;

public final class Serializer {
  private final char data;
  private final char component;
  /** 0 for none: only the first repetition is written. */
  private final char repetition;
  private final char terminator;
  /** 0 for none. */
  private final char release;
  /** Written after the segment tag (TRADACOMS '='); 0 to use the data separator. */
  private final char tagSeparator;

  public Serializer(char data, char component, char repetition, char terminator, char release, char tagSeparator) {
    this.data = data;
    this.component = component;
    this.repetition = repetition;
    this.terminator = terminator;
    this.release = release;
    this.tagSeparator = tagSeparator;
  }

  /** The segment with its terminator; trailing empty values are left out unless keepAll. */
  public void write(RawSegment seg, StringBuilder out, boolean keepAll) {
    int last = seg.elements.size();
    // Only trailing blank elements are dropped. Blank elements in between are still written as
    // empty values so later positions keep their place.
    if (!keepAll) while (last > 0 && blank(seg.elements.get(last - 1))) last--;
    out.append(seg.tag);
    for (int i = 0; i < last; i++) {
      out.append(i == 0 && tagSeparator != 0 ? tagSeparator : data);
      List<List<String>> reps = seg.elements.get(i);
      for (int r = 0; r < reps.size(); r++) {
        if (r > 0) {
          // With no repetition separator, repetitions after the first are silently dropped.
          if (repetition == 0) break;
          out.append(repetition);
        }
        List<String> comps = reps.get(r);
        int lastComp = comps.size();
        while (lastComp > 1 && comps.get(lastComp - 1).isEmpty()) lastComp--;
        for (int c = 0; c < lastComp; c++) {
          if (c > 0) out.append(component);
          escape(comps.get(c), out);
        }
      }
    }
    out.append(terminator);
  }

  private void escape(String value, StringBuilder out) {
    if (release == 0) {
      out.append(value);
      return;
    }
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // The release character itself is escaped too, so it reads back literally. The repetition
      // separator is escaped only when one is in use.
      if (c == data || c == component || c == terminator || c == release || (repetition != 0 && c == repetition)) {
        out.append(release);
      }
      out.append(c);
    }
  }

  private static boolean blank(List<List<String>> reps) {
    for (List<String> rep : reps) for (String c : rep) if (!c.isEmpty()) return false;
    return true;
  }
}
