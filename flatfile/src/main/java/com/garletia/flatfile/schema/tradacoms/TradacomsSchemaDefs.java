// Own code: TRADACOMS map keys and envelope segment definitions.
package com.garletia.flatfile.schema.tradacoms;

import com.garletia.flatfile.internal.BuiltIn;
import com.garletia.flatfile.schema.model.Segment;

/**
 * The keys are the flat keys the envelope reader gives STX values, so STX0201 is a component
 * inside the second element while STX05 is a plain element.
 */
public final class TradacomsSchemaDefs {
  private TradacomsSchemaDefs() {}

  /** Length of a file name (e.g. "ORDHDR"); schema versions are the file name plus a version digit. */
  public static int fileNameLength() { return 6; }

  public static String stxKey() { return "STX"; }
  public static String endKey() { return "END"; }
  public static String stxFromCodeKey() { return "STX0201"; }
  public static String stxFromNameKey() { return "STX0202"; }
  public static String stxUntoCodeKey() { return "STX0301"; }
  public static String stxUntoNameKey() { return "STX0302"; }
  public static String stxDateKey() { return "STX0401"; }
  public static String stxTimeKey() { return "STX0402"; }
  public static String stxSenderRefKey() { return "STX05"; }
  public static String stxRecipientRefKey() { return "STX06"; }
  public static String stxApplicationRefKey() { return "STX07"; }
  public static String stxPriorityKey() { return "STX08"; }

  /**
   * Envelope segments come from the built-in tradacoms/envelope.esl schema read with the TRADACOMS
   * converter, looked up by tag on each call.
   */
  static Segment segment(String tag) {
    return BuiltIn.schema("tradacoms/envelope.esl", TradacomsFormConverter$.MODULE$).javaSegments().get(tag);
  }

  public static Segment segSTX() { return segment("STX"); }
  public static Segment segEND() { return segment("END"); }
  public static Segment segMHD() { return segment("MHD"); }
  public static Segment segMTR() { return segment("MTR"); }
}
