/*
 * Address kinds; each constant's asString returns its own enum name, such as "POBOX".
 */
package com.garletia.connectors.xeroaccounting.api;

public enum AddressTypeEnum {
  POBOX {

    @Override
    public String asString() {
      return POBOX.toString();
    }
  },
  STREET {

    @Override
    public String asString() {
      return STREET.toString();
    }
  };

  public abstract String asString();

}
