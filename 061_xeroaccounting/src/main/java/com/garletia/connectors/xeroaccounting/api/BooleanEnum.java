package com.garletia.connectors.xeroaccounting.api;

/**
 * A yes/no choice offered as the values TRUE and FALSE.
 */
public enum BooleanEnum {
  /**
   * Each constant carries the primitive boolean its name spells, read through getBooleanValue.
   */
  TRUE(true), FALSE(false);

  private final boolean booleanValue;

  BooleanEnum(boolean booleanValue) {
    this.booleanValue = booleanValue;
  }

  public boolean getBooleanValue() {
    return booleanValue;
  }
}
