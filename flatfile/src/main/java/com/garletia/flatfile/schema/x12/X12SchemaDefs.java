// Own code: X12 map keys, envelope segment definitions and version helpers.
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.x12.yaml.X12YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Holds the map keys the X12 writer and reader share, and the built-in envelope segments read from
 * x12/envelope.esl.
 */
public final class X12SchemaDefs {
  private X12SchemaDefs() {}

  static final String RESOURCE_PREFIX = "/com/garletia/flatfile/";

  // interchange (ISA) values
  public static String interSenderQualKey() { return "ISA05"; }
  public static String interSenderInfoKey() { return "ISA06"; }
  public static String interReceiverQualKey() { return "ISA07"; }
  public static String interReceiverInfoKey() { return "ISA08"; }
  public static String interControlVersionKey() { return "ISA12"; }
  public static String interControlNumberHeaderKey() { return "ISA13"; }
  public static String interAckRequestedKey() { return "ISA14"; }
  public static String interUsageIndicatorKey() { return "ISA15"; }
  // functional group (GS) values
  public static String groupFunctionalIdentifierKey() { return "GS01"; }
  public static String groupApplicationSenderKey() { return "GS02"; }
  public static String groupApplicationReceiverKey() { return "GS03"; }
  public static String groupControlNumberHeaderKey() { return "GS06"; }
  public static String groupResponsibleAgencyKey() { return "GS07"; }
  public static String groupVersionReleaseIndustryKey() { return "GS08"; }
  /** Group version written for a transaction set (a value of the set's map on write). */
  public static String groupVersionReleaseKey() { return "GS08"; }
  // transaction set (ST) values
  public static String setIdentifierCodeKey() { return "ST01"; }
  public static String setControlNumberHeaderKey() { return "ST02"; }
  public static String setImplementationConventionKey() { return "ST03"; }

  // map model keys
  /** Transaction sets by version key ("v005010") and set identifier ("850"), each a list of set maps. */
  public static String transactionsMap() { return "TransactionSets"; }
  public static String setKey() { return "SetHeader"; }
  public static String setHeaderKey() { return "SetHeader"; }
  public static String setTrailerKey() { return "SetTrailer"; }
  public static String groupTrailerKey() { return "GroupTrailer"; }
  public static String interchangeTrailerKey() { return "InterchangeTrailer"; }

  /**
   * Holder class: envelope.esl is read once, the first time envelope() is called, not when
   * X12SchemaDefs itself is loaded.
   */
  private static final class Envelope {
    static final EdiSchema SCHEMA = load(RESOURCE_PREFIX + "x12/envelope.esl");
  }

  /**
   * A missing schema fails in findSchema with IllegalArgumentException; a read failure becomes
   * IllegalStateException. Ignored values are kept (true), and keys keep their position prefix
   * (false).
   */
  static EdiSchema load(String path) {
    YamlReader.InputSource src = YamlReader$.MODULE$.findSchema(path);
    try (Reader r = new InputStreamReader(src.input(), StandardCharsets.UTF_8)) {
      return new X12YamlReader(com.garletia.flatfile.schema.x12.X12FormConverter$.MODULE$, true)
          .loadYaml(r, src.prefixPaths(), false);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read built-in schema " + path, e);
    }
  }

  static Segment envelope(String tag) {
    // Null for a tag that envelope.esl does not define; normalizeSegment relies on this.
    return Envelope.SCHEMA.javaSegments().get(tag);
  }

  public static Segment ISASegment() { return envelope("ISA"); }
  public static Segment GSSegment() { return envelope("GS"); }
  public static Segment STSegment() { return envelope("ST"); }
  public static Segment SESegment() { return envelope("SE"); }
  public static Segment GESegment() { return envelope("GE"); }
  public static Segment IEASegment() { return envelope("IEA"); }
  static Segment TA1Segment() { return envelope("TA1"); }

  /** HIPAA versions carry an implementation guide suffix, e.g. "005010X222A1". */
  public static boolean isHipaaVersion(String version) {
    // The length check guards charAt(6): "005010X222A1" has 'X' at index 6, while a plain "005010"
    // is not HIPAA.
    return version != null && version.length() > 6 && version.charAt(6) == 'X';
  }

  /** Version of the HIPAA 999 implementation acknowledgment. */
  public static String getAckHipaaVersion() {
    return "005010X231A1";
  }

  /** An envelope segment from a user schema, with its values keyed as the engine keys the envelope. */
  public static Segment normalizeSegment(Segment segment) {
    Segment base = envelope(segment.tag());
    if (base == null) return segment;
    // A user segment is kept only when its value count matches the built-in one; otherwise the
    // built-in definition is used, so envelope keys stay as the writer expects. Tags unknown to
    // the envelope are returned unchanged.
    return segment.components().size() == base.components().size() ? segment : base;
  }
}
