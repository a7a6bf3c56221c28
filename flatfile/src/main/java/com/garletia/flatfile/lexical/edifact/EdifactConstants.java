// Own code: EDIFACT syntax identifiers (character sets) and syntax versions.
package com.garletia.flatfile.lexical.edifact;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps EDIFACT syntax identifier codes to charsets through a lookup map that is built once and is
 * unmodifiable.
 */
public final class EdifactConstants {
  private EdifactConstants() {}

  /** A syntax identifier (UNB0101, e.g. "UNOA") and the character set it stands for. */
  public static final class SyntaxIdentifier {
    private final String code;
    private final Charset charset;

    SyntaxIdentifier(String code, Charset charset) {
      this.code = code;
      this.charset = charset;
    }

    public String code() { return code; }
    public Charset charset() { return charset; }

    @Override
    public String toString() { return code; }
  }

  public enum SyntaxVersion {
    VERSION2("2"), VERSION3("3"), VERSION4("4");

    private final String code;

    SyntaxVersion(String code) {
      this.code = code;
    }

    /** The version number as written in UNB0102. */
    public String code() { return code; }

    /**
     * An unknown or null code gives VERSION4 instead of failing.
     */
    public static SyntaxVersion of(String code) {
      for (SyntaxVersion v : values()) if (v.code.equals(code)) return v;
      return VERSION4;
    }
  }

  /**
   * A name the runtime rejects or does not support falls back to ISO-8859-1, so class
   * initialization does not fail.
   */
  private static Charset charset(String name) {
    try {
      return Charset.forName(name);
    } catch (RuntimeException e) {
      return StandardCharsets.ISO_8859_1;
    }
  }

  /**
   * Levels A and B both map to US-ASCII.
   */
  public static final SyntaxIdentifier LEVELA = new SyntaxIdentifier("UNOA", StandardCharsets.US_ASCII);
  public static final SyntaxIdentifier LEVELB = new SyntaxIdentifier("UNOB", StandardCharsets.US_ASCII);
  public static final SyntaxIdentifier LEVELC = new SyntaxIdentifier("UNOC", StandardCharsets.ISO_8859_1);
  public static final SyntaxIdentifier LEVELW = new SyntaxIdentifier("UNOW", StandardCharsets.UTF_8);
  public static final SyntaxIdentifier LEVELY = new SyntaxIdentifier("UNOY", StandardCharsets.UTF_8);

  /** Syntax identifiers by code. */
  public static final Map<String, SyntaxIdentifier> EDIFACT_CHARSETS;

  static {
    Map<String, SyntaxIdentifier> m = new LinkedHashMap<>();
    // A LinkedHashMap keeps insertion order: the five fixed identifiers come first, then UNOD to
    // UNOK.
    for (SyntaxIdentifier s : new SyntaxIdentifier[] {LEVELA, LEVELB, LEVELC, LEVELW, LEVELY}) m.put(s.code(), s);
    String[][] iso = {{"UNOD", "ISO-8859-2"}, {"UNOE", "ISO-8859-5"}, {"UNOF", "ISO-8859-7"}, {"UNOG", "ISO-8859-3"},
                      {"UNOH", "ISO-8859-4"}, {"UNOI", "ISO-8859-6"}, {"UNOJ", "ISO-8859-8"},
                      {"UNOK", "ISO-8859-9"}};
    // Each ISO entry gets a new identifier whose charset is resolved through the fallback lookup.
    for (String[] p : iso) m.put(p[0], new SyntaxIdentifier(p[0], charset(p[1])));
    EDIFACT_CHARSETS = Collections.unmodifiableMap(m);
  }
}
