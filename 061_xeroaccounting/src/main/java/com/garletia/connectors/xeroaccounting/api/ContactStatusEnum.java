/*
 * Contact status values; asString on each constant returns its name, so ARCHIVED gives "ARCHIVED".
 */
package com.garletia.connectors.xeroaccounting.api;

public enum ContactStatusEnum {
  ACTIVE {

    @Override
    public String asString() {
      return ACTIVE.toString();
    }
  },
  ARCHIVED {

    @Override
    public String asString() {
      return ARCHIVED.toString();
    }
  };

  public abstract String asString();

}
