/*
 * Contact roles: customer, supplier or both. Each constant's asString returns its own name
 * unchanged, for example "BOTH".
 */
package com.garletia.connectors.xeroaccounting.api;

public enum ContactTypeEnum {
  CUSTOMER {

    @Override
    public String asString() {
      return CUSTOMER.toString();
    }
  },
  SUPPLIER {

    @Override
    public String asString() {
      return SUPPLIER.toString();
    }
  },
  BOTH {

    @Override
    public String asString() {
      return BOTH.toString();
    }
  };

  public abstract String asString();

}
