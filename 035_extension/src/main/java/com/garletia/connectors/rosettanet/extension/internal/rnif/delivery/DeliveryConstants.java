package com.garletia.connectors.rosettanet.extension.internal.rnif.delivery;

/**
 * The DeliveryConstants class fixes the types and versions of the subsidiary message we are expecting to read.
 *
 */
public final class DeliveryConstants {
  
  public static final String DELIVERY_NAME = "DeliveryHeader";
  public static final String DELIVERY_IDENT = "DeliveryHeader_MS_V02_00.dtd";

  /**
   * Holds constants only; the private constructor prevents instantiation.
   */
  private DeliveryConstants() {}
  
}
