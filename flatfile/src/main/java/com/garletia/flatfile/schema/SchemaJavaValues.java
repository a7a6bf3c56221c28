// Own code: the keys of the map model shared by all EDI forms.
package com.garletia.flatfile.schema;

/**
 * The keys are fixed strings: changing one changes the shape of the maps, so code that reads and
 * code that writes must agree.
 */
public final class SchemaJavaValues {
  private SchemaJavaValues() {}

  /** Delimiter characters of a document, in the form's order (X12: data, component, repetition, segment). */
  public static String delimiterCharacters() { return "Delimiters"; }
  /** Interchange header values (per message, or defaults on write). */
  public static String interchangeKey() { return "Interchange"; }
  /** Functional group header values (per message, or defaults on write). */
  public static String groupKey() { return "Group"; }
  /** Parser errors and warnings (a list of the form's error objects). */
  public static String errorListKey() { return "Errors"; }
  /** The structure (schema) a message map is written with. */
  public static String structureSchema() { return "StructureSchema"; }
  public static String structureId() { return "Id"; }
  public static String structureName() { return "Name"; }
  public static String dataKey() { return "Data"; }
  /**
   * Lists of acknowledgments generated for, received in, or to be sent for the data, at functional
   * and interchange level.
   */
  public static String functionalAcksGenerated() { return "FunctionalAcksGenerated"; }
  public static String functionalAcksReceived() { return "FunctionalAcksReceived"; }
  public static String functionalAcksToSend() { return "FunctionalAcksToSend"; }
  public static String interchangeAcksGenerated() { return "InterchangeAcksGenerated"; }
  public static String interchangeAcksReceived() { return "InterchangeAcksReceived"; }
  public static String interchangeAcksToSend() { return "InterchangeAcksToSend"; }
  /**
   * Heading section key of a built message; the CONTRL maps built while parsing use it.
   */
  public static String headingKey() { return "Heading"; }
}
