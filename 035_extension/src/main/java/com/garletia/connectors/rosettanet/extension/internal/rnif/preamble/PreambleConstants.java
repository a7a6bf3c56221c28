package com.garletia.connectors.rosettanet.extension.internal.rnif.preamble;

/**
 * The PreambleConstants class fixes the types and versions of the subsidiary message we are expecting to read.
 *
 */
public final class PreambleConstants {
  
  public static final String PREAMBLE_NAME = "Preamble";
  public static final String PREAMBLE_IDENT = "Preamble_MS_V02_00.dtd"; 
  public static final String AUTHORITY_CODE = "RosettaNet";
  /**
   * The reader verifies this same constant, so both sides stay on one version.
   */
  public static final String VERSION_IDENTIER = "V02.00"; 

  private PreambleConstants() {}
  
}
