// Own code: splits HL7 and TRADACOMS text into segments and values (StAEDI reads only X12 and EDIFACT).
package com.garletia.flatfile.internal;

import com.garletia.flatfile.lexical.LexicalException;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that turn HL7 and TRADACOMS text into numbered segments whose slots hold
 * component strings, plus HL7 escaping in both directions.
 */
public final class TextLexer {
  private TextLexer() {}

  /** HL7 encoding characters of a message: field, component, repetition, escape, subcomponent. */
  public static final class Hl7Delimiters {
    public final char field;
    public final char component;
    public final char repetition;
    public final char escape;
    public final char subcomponent;

    public Hl7Delimiters(char field, char component, char repetition, char escape, char subcomponent) {
      this.field = field;
      this.component = component;
      this.repetition = repetition;
      this.escape = escape;
      this.subcomponent = subcomponent;
    }

    public String text() {
      return "" + field + component + repetition + escape + subcomponent;
    }
  }

  /**
   * The five characters right after the three-letter header tag are taken as field, component,
   * repetition, escape and subcomponent; e.g. "MSH|^~\&|" gives '|', '^', '~', '\' and '&'.
   * Leading whitespace is ignored, and text shorter than eight characters is rejected.
   */
  public static Hl7Delimiters hl7Delimiters(String text) throws LexicalException {
    String t = text.stripLeading();
    if (!(t.startsWith("MSH") || t.startsWith("FHS") || t.startsWith("BHS")) || t.length() < 8) {
      throw new LexicalException("HL7 data must start with an MSH segment");
    }
    return new Hl7Delimiters(t.charAt(3), t.charAt(4), t.charAt(5), t.charAt(6), t.charAt(7));
  }

  /** HL7 segments, split at CR, LF or the given terminator. MSH-1 and MSH-2 are the first two values of MSH. */
  public static List<RawSegment> hl7(String text, Hl7Delimiters d, char terminator) {
    List<RawSegment> segs = new ArrayList<>();
    int number = 0;
    StringBuilder cur = new StringBuilder();
    for (int i = 0; i <= text.length(); i++) {
      // Running one index past the end feeds a virtual newline, so the last line is flushed even
      // without a trailing terminator.
      char c = i < text.length() ? text.charAt(i) : '\n';
      if (c == '\r' || c == '\n' || c == terminator) {
        String line = cur.toString();
        cur.setLength(0);
        // Blank lines, such as the gap between CR and LF, produce no segment and take no number.
        if (line.trim().isEmpty()) continue;
        segs.add(hl7Segment(line, d, ++number));
      } else {
        cur.append(c);
      }
    }
    return segs;
  }

  private static RawSegment hl7Segment(String line, Hl7Delimiters d, int number) {
    int sep = line.indexOf(d.field);
    String tag = sep < 0 ? line : line.substring(0, sep);
    RawSegment seg = new RawSegment(tag, number);
    // A line without a field separator becomes a segment holding only its tag.
    if (sep < 0) return seg;
    String rest = line.substring(sep + 1);
    int pos = 1;
    // In header segments the field separator itself is value 1 and the raw encoding characters are
    // value 2, neither split nor unescaped, so ordinary fields start at position 3.
    if ("MSH".equals(tag) || "FHS".equals(tag) || "BHS".equals(tag)) {
      seg.slot(1, 1).add(String.valueOf(d.field));
      int next = rest.indexOf(d.field);
      String enc = next < 0 ? rest : rest.substring(0, next);
      seg.slot(2, 1).add(enc);
      rest = next < 0 ? "" : rest.substring(next + 1);
      pos = 3;
      if (next < 0) return seg;
    }
    for (String field : split(rest, d.field, (char) 0)) {
      int r = 0;
      for (String rep : split(field, d.repetition, (char) 0)) {
        List<String> comps = seg.slot(pos, ++r);
        List<String> parts = split(rep, d.component, (char) 0);
        // Only values with more than one component are marked composite.
        if (parts.size() > 1) seg.composite.set(pos - 1, Boolean.TRUE);
        // Subcomponents are not split off; they stay inside the component text, with escapes
        // decoded.
        for (String p : parts) comps.add(unescapeHl7(p, d));
      }
      if (field.isEmpty()) seg.slot(pos, 1);
      pos++;
    }
    return seg;
  }

  static String unescapeHl7(String s, Hl7Delimiters d) {
    if (s.indexOf(d.escape) < 0) return s;
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // An escape counts only when the next escape character is exactly two positions later and
      // encloses one letter; e.g. "\F\" becomes the field separator, while an unknown letter or a
      // longer sequence is copied unchanged.
      int end = c == d.escape ? s.indexOf(d.escape, i + 1) : -1;
      if (end == i + 2) {
        switch (s.charAt(i + 1)) {
          case 'F': b.append(d.field); i = end; continue;
          case 'S': b.append(d.component); i = end; continue;
          case 'R': b.append(d.repetition); i = end; continue;
          case 'E': b.append(d.escape); i = end; continue;
          case 'T': b.append(d.subcomponent); i = end; continue;
          default: break;
        }
      }
      b.append(c);
    }
    return b.toString();
  }

  /**
   * Produces the three-character sequences that unescapeHl7 decodes for the escape, field,
   * component and repetition characters; e.g. "a|b" with the usual delimiters becomes "a\F\b".
   */
  public static String escapeHl7(String s, Hl7Delimiters d) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == d.escape) b.append(d.escape).append('E').append(d.escape);
      else if (c == d.field) b.append(d.escape).append('F').append(d.escape);
      else if (c == d.component) b.append(d.escape).append('S').append(d.escape);
      else if (c == d.repetition) b.append(d.escape).append('R').append(d.escape);
      else b.append(c);
    }
    return b.toString();
  }

  /** TRADACOMS segments: TAG=values'; '+' between values, ':' between components, '?' releases. */
  public static List<RawSegment> tradacoms(String text) throws LexicalException {
    List<RawSegment> segs = new ArrayList<>();
    StringBuilder cur = new StringBuilder();
    int number = 0;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // A release keeps itself and the next character in the buffer, so the later split ignores
      // that separator and unrelease removes the '?'. A '?' as the last character is kept as
      // ordinary text.
      if (c == '?' && i + 1 < text.length()) {
        cur.append(c).append(text.charAt(++i));
      } else if (c == '\'') {
        String s = cur.toString().trim();
        cur.setLength(0);
        if (s.isEmpty()) continue;
        int eq = s.indexOf('=');
        if (eq < 0) throw new LexicalException("TRADACOMS segment without '=': " + s);
        RawSegment seg = new RawSegment(s.substring(0, eq), ++number);
        int pos = 0;
        // Values are numbered from 1, each with a single repetition.
        for (String value : split(s.substring(eq + 1), '+', '?')) {
          List<String> comps = seg.slot(++pos, 1);
          List<String> parts = split(value, ':', '?');
          if (parts.size() > 1) seg.composite.set(pos - 1, Boolean.TRUE);
          for (String p : parts) comps.add(unrelease(p));
        }
        segs.add(seg);
      } else if (c != '\r' && c != '\n') {
        cur.append(c);
      }
    }
    // Non-blank text left without a closing apostrophe is an error rather than being dropped.
    if (!cur.toString().trim().isEmpty()) throw new LexicalException("Unterminated TRADACOMS segment: " + cur);
    return segs;
  }

  private static String unrelease(String s) {
    if (s.indexOf('?') < 0) return s;
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Keeps the released character and drops the '?'; e.g. "A?+B" becomes "A+B".
      if (c == '?' && i + 1 < s.length()) c = s.charAt(++i);
      b.append(c);
    }
    return b.toString();
  }

  /** Splits at a separator, skipping released characters (release 0: none). Keeps empty parts. */
  static List<String> split(String s, char sep, char release) {
    List<String> parts = new ArrayList<>();
    StringBuilder cur = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // The release character stays in the part; callers strip it afterwards.
      if (release != 0 && c == release && i + 1 < s.length()) {
        cur.append(c).append(s.charAt(++i));
      } else if (c == sep) {
        parts.add(cur.toString());
        cur.setLength(0);
      } else {
        cur.append(c);
      }
    }
    // The final part is always added, so n separators give n + 1 parts and an empty string gives
    // one empty part.
    parts.add(cur.toString());
    return parts;
  }
}
