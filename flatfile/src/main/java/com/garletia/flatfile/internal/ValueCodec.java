// Own code: converts element text to typed values (and back) with the length and character checks.
package com.garletia.flatfile.internal;

import com.garletia.flatfile.lexical.formats.utils.YearValidation;
import com.garletia.flatfile.lexical.x12.X12Constants.CharacterRestriction;
import com.garletia.flatfile.schema.model.Element;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Reads element text into Integer, Long, BigDecimal or String values and writes values back as
 * text, reporting length, character, number, date and time problems into the caller's issue list.
 */
public final class ValueCodec {
  public final CharacterRestriction restriction;
  /** Replaces characters outside the restriction, -1 for none. */
  public final int substitution;
  public final boolean truncate;
  public final char decimalMark;

  public ValueCodec(CharacterRestriction restriction, int substitution, boolean truncate, char decimalMark) {
    // A null restriction means unrestricted, and a zero decimal mark means '.'.
    this.restriction = restriction == null ? CharacterRestriction.UNRESTRICTED : restriction;
    this.substitution = substitution;
    this.truncate = truncate;
    this.decimalMark = decimalMark == 0 ? '.' : decimalMark;
  }

  /** Parses one value; returns null for an empty value. Issues are added with the given location. */
  public Object read(String text, Element el, String tag, int segNum, int elem, int comp, List<Issue> issues) {
    if (text == null || text.isEmpty()) return null;
    String type = el.type();
    // Types other than numeric, DT and TM count as strings; only these are truncated, trimmed and
    // character-checked on read.
    boolean stringType = !el.isNumeric() && !"DT".equals(type) && !"TM".equals(type);
    // Numeric length counts digits only, so sign and decimal mark are ignored; e.g. "-12.5" has
    // length 3.
    int len = el.isNumeric() ? digits(text) : text.length();
    if (len > el.maxLength()) {
      // When truncation applies, no too-long issue is raised.
      if (truncate && stringType) {
        text = text.substring(0, el.maxLength());
      } else {
        issues.add(new Issue(Issue.Kind.TOO_LONG, tag, segNum, elem, comp, text,
                             "Value '" + text + "' longer than " + el.maxLength()));
      }
    } else if (len < el.minLength() && !(stringType && text.trim().isEmpty())) {
      issues.add(new Issue(Issue.Kind.TOO_SHORT, tag, segNum, elem, comp, text,
                           "Value '" + text + "' shorter than " + el.minLength()));
    }
    if (stringType) {
      StringBuilder b = null;
      for (int i = 0; i < text.length(); i++) {
        char c = text.charAt(i);
        if (!restriction.allows(c)) {
          // With substitution, every disallowed character is replaced. Without it, only the first
          // one is reported and the text is left unchanged.
          if (substitution >= 0) {
            if (b == null) b = new StringBuilder(text);
            b.setCharAt(i, (char) substitution);
          } else {
            issues.add(new Issue(Issue.Kind.INVALID_CHARACTER, tag, segNum, elem, comp, text,
                                 "Invalid character '" + c + "' in value '" + text + "'"));
            break;
          }
        }
      }
      if (b != null) text = b.toString();
      String trimmed = stripTrailing(text);
      // Trailing space padding is removed, and an all-space value reads as null.
      return trimmed.isEmpty() ? null : trimmed;
    }
    try {
      int implied = el.impliedDecimals();
      if (implied == 0) {
        // Integral values become Integer when they fit and Long otherwise; a leading '+' is
        // removed before parsing.
        long l = Long.parseLong(text.startsWith("+") ? text.substring(1) : text);
        if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) return Integer.valueOf((int) l);
        return Long.valueOf(l);
      }
      // The digits are scaled by the implied decimals; e.g. "1234" with 2 implied decimals becomes
      // 12.34.
      if (implied > 0) return new BigDecimal(text).movePointLeft(implied);
      // R values use this codec's decimal mark; e.g. "12,5" with ',' reads as 12.5. Other types
      // fall through and are returned as text.
      if ("R".equals(type)) return new BigDecimal(decimalMark == '.' ? text : text.replace(decimalMark, '.'));
    } catch (NumberFormatException e) {
      issues.add(new Issue(Issue.Kind.INVALID_NUMBER, tag, segNum, elem, comp, text, "Invalid number '" + text + "'"));
      // An unparsable number is reported and returned as its raw text.
      return text;
    }
    if ("DT".equals(type) && !validDate(text)) {
      issues.add(new Issue(Issue.Kind.INVALID_DATE, tag, segNum, elem, comp, text, "Invalid date '" + text + "'"));
    } else if ("TM".equals(type) && !validTime(text)) {
      issues.add(new Issue(Issue.Kind.INVALID_TIME, tag, segNum, elem, comp, text, "Invalid time '" + text + "'"));
    }
    return text;
  }

  /** Formats a value for writing: numbers by type, strings padded to the minimum length. */
  public String write(Object value, Element el, String tag, int segNum, int elem, int comp, boolean enforceLength,
                      List<Issue> issues) {
    if (value == null) return "";
    String type = el.type();
    String text;
    int implied = el.impliedDecimals();
    if (implied >= 0) {
      BigDecimal d = decimal(value);
      if (d == null) {
        issues.add(new Issue(Issue.Kind.INVALID_NUMBER, tag, segNum, elem, comp, value.toString(),
                             "Invalid number '" + value + "'"));
        return value.toString();
      }
      // Scaled and rounded half up; e.g. 12.345 with 2 implied decimals becomes 1235, and a
      // minimum length of 6 gives "001235", with any '-' placed before the zeros.
      BigDecimal scaled = d.movePointRight(implied).setScale(0, RoundingMode.HALF_UP);
      String digits = scaled.abs().toPlainString();
      while (digits.length() < el.minLength()) digits = "0" + digits;
      text = (scaled.signum() < 0 ? "-" : "") + digits;
    } else if ("R".equals(type)) {
      BigDecimal d = decimal(value);
      // R values drop trailing zeros, e.g. 12.50 becomes "12.5", and zero is always written as
      // "0".
      text = d == null ? value.toString() : d.stripTrailingZeros().toPlainString();
      if (d != null && d.signum() == 0) text = "0";
      if (decimalMark != '.') text = text.replace('.', decimalMark);
    } else {
      text = value.toString();
      if (!"DT".equals(type) && !"TM".equals(type)) {
        while (text.length() < el.minLength()) text = text + " ";
      }
    }
    int len = el.isNumeric() ? digits(text) : text.length();
    if (len > el.maxLength()) {
      // Numeric values are never truncated; a too-long issue is raised only when enforceLength is
      // set.
      if (truncate && !el.isNumeric()) {
        text = text.substring(0, el.maxLength());
      } else if (enforceLength) {
        issues.add(new Issue(Issue.Kind.TOO_LONG, tag, segNum, elem, comp, text,
                             "Value '" + text + "' longer than " + el.maxLength() + " for " + tag + " element " + elem));
      }
    }
    if (!el.isNumeric()) {
      for (int i = 0; i < text.length(); i++) {
        if (!restriction.allows(text.charAt(i))) {
          if (substitution >= 0) {
            // Replaces every occurrence of that character at once, then the scan continues.
            text = text.replace(text.charAt(i), (char) substitution);
          } else {
            issues.add(new Issue(Issue.Kind.INVALID_CHARACTER, tag, segNum, elem, comp, text,
                                 "Invalid character '" + text.charAt(i) + "' in value '" + text + "'"));
            break;
          }
        }
      }
    }
    return text;
  }

  private static BigDecimal decimal(Object value) {
    if (value instanceof BigDecimal) return (BigDecimal) value;
    // Integral boxed types convert exactly through long, other Numbers through their string form,
    // and anything else is parsed from trimmed text, with null when unparsable.
    if (value instanceof Integer || value instanceof Long || value instanceof Short) return BigDecimal.valueOf(((Number) value).longValue());
    if (value instanceof Number) return new BigDecimal(value.toString());
    try {
      return new BigDecimal(value.toString().trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static int digits(String s) {
    int n = 0;
    for (int i = 0; i < s.length(); i++) if (Character.isDigit(s.charAt(i))) n++;
    return n;
  }

  private static String stripTrailing(String s) {
    int end = s.length();
    while (end > 0 && s.charAt(end - 1) == ' ') end--;
    return s.substring(0, end);
  }

  static boolean validDate(String s) {
    // Six or eight digits: the month and day are the last four digits and the year is the two or
    // four before them. Only four-digit years go through YearValidation, and the day range is 1 to
    // 31.
    if (!(s.length() == 6 || s.length() == 8) || digits(s) != s.length()) return false;
    int year = Integer.parseInt(s.substring(0, s.length() - 4));
    int month = Integer.parseInt(s.substring(s.length() - 4, s.length() - 2));
    int day = Integer.parseInt(s.substring(s.length() - 2));
    if (s.length() == 8 && !YearValidation.getInstance().isValidYear(year)) return false;
    return month >= 1 && month <= 12 && day >= 1 && day <= 31;
  }

  static boolean validTime(String s) {
    // Only the first four characters are checked as hours and minutes, and the rest is ignored;
    // e.g. "2360" fails because the minutes reach 60.
    if (s.length() < 4 || digits(s.substring(0, 4)) != 4) return false;
    int hh = Integer.parseInt(s.substring(0, 2));
    int mm = Integer.parseInt(s.substring(2, 4));
    return hh < 24 && mm < 60;
  }
}
