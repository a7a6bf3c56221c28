package com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge;

/**
 * The AcknowledgmentConstants class fixes the types and versions of the subsidiary message we are expecting to read.
 *
 */
public final class AcknowledgmentConstants {
  
  public static final String ACKNOWLEDGMENT_NAME = "ReceiptAcknowledgment";
  public static final String ACKNOWLEDGMENT_IDENT = "AcknowledgmentOfReceipt_MS_V02_00.dtd";

  /**
   * Holds constants only; the private constructor keeps the class from being instantiated.
   */
  private AcknowledgmentConstants() {}
  
}
