// Own code: EDIFACT map keys, service segment definitions and the CONTRL message.
package com.garletia.flatfile.schema.edifact;

import com.garletia.flatfile.internal.BuiltIn;
import com.garletia.flatfile.lexical.edifact.EdifactConstants;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;

/**
 * Static holder of the EDIFACT map keys and of the lookups into the bundled envelope and CONTRL
 * schemas; the private constructor prevents instances.
 */
public final class EdifactSchemaDefs {
  private EdifactSchemaDefs() {}

  // map model keys
  public static String messagesMap() { return "Messages"; }
  /**
   * Keys under which a message map holds its UNH and UNT values; EdifactSchemaWriter stores the
   * completed UNH map back under the header key.
   */
  public static String messageHeaderKey() { return "MessageHeader"; }
  public static String messageTrailerKey() { return "MessageTrailer"; }
  public static String functionalAcksReceived() { return "FunctionalAcksReceived"; }
  /**
   * Key of the list of CONTRL message maps that the writer appends after the regular messages.
   */
  public static String functionalAcksToSend() { return "FunctionalAcksToSend"; }

  // UNB values (composite components are keys of the segment map)
  public static String interHeadSyntaxVersionKey() { return "UNB0102"; }
  public static String interHeadSenderIdentKey() { return "UNB0201"; }
  public static String interHeadSenderQualKey() { return "UNB0202"; }
  public static String interHeadRecipientIdentKey() { return "UNB0301"; }
  public static String interHeadRecipientQualKey() { return "UNB0302"; }
  public static String interHeadReferenceKey() { return "UNB05"; }
  public static String interHeadAckRequestKey() { return "UNB09"; }
  public static String interHeadTestIndicatorKey() { return "UNB11"; }
  // UNH values
  public static String msgHeadReferenceKey() { return "UNH01"; }
  public static String msgHeadMessageTypeKey() { return "UNH0201"; }
  public static String msgHeadMessageVersionKey() { return "UNH0202"; }
  public static String msgHeadMessageReleaseKey() { return "UNH0203"; }

  /**
   * Each call asks BuiltIn for the schema resource, converted with the EDIFACT form converter;
   * every segment and structure lookup below goes through these two methods.
   */
  static EdiSchema envelope() {
    return BuiltIn.schema("edifact/envelope.esl", EdifactFormConverter$.MODULE$);
  }

  static EdiSchema contrl() {
    return BuiltIn.schema("edifact/CONTRL.esl", EdifactFormConverter$.MODULE$);
  }

  /**
   * Looks the tag up in the segment map of the envelope schema, so it finds only the tags that
   * envelope.esl defines.
   */
  static Segment segment(String tag) {
    return envelope().javaSegments().get(tag);
  }

  public static Segment segUNBv4() { return segment("UNB"); }
  public static Segment unbSegment(EdifactConstants.SyntaxVersion version) { return segment("UNB"); }
  public static Segment unhSegment(EdifactConstants.SyntaxVersion version) { return segment("UNH"); }
  public static Segment untSegment() { return segment("UNT"); }
  public static Segment unzSegment() { return segment("UNZ"); }
  public static Segment ungSegment() { return segment("UNG"); }

  /** The CONTRL message structure (syntax version 4). */
  public static Structure transCONTRLv4() { return contrl().javaStructures().get("CONTRL"); }

  /** The CONTRL message structure (syntax versions 2 and 3). */
  public static Structure transCONTRLv3() { return contrl().javaStructures().get("CONTRL"); }

  /**
   * Only VERSION4 selects the version 4 structure; every other value, null included, takes the
   * version 2/3 one.
   */
  public static Structure contrlMsg(EdifactConstants.SyntaxVersion version) {
    return version == EdifactConstants.SyntaxVersion.VERSION4 ? transCONTRLv4() : transCONTRLv3();
  }
}
