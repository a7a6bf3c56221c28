/*
 * Reference kinds, ID or NUMBER; asString returns the constant name, for example "NUMBER".
 */
package com.garletia.connectors.xeroaccounting.api;

public enum ReferenceTypeEnum {
  ID {

    @Override
    public String asString() {
      return ID.toString();
    }
  },
  NUMBER {

    @Override
    public String asString() {
      return NUMBER.toString();
    }
  };

  public abstract String asString();

}
