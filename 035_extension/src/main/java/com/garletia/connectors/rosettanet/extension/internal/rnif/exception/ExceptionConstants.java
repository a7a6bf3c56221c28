package com.garletia.connectors.rosettanet.extension.internal.rnif.exception;

/**
 * The ExceptionConstants class fixes the types and versions of the subsidiary message we are expecting to read.
 *
 */
public final class ExceptionConstants {
  
  public static final String EXCEPTION_NAME = "Exception";
  public static final String EXCEPTION_IDENT = "Exception_MS_V02_00.dtd";

  /**
   * Holds constants only; the private constructor prevents instantiation.
   */
  private ExceptionConstants() {}
  
}
