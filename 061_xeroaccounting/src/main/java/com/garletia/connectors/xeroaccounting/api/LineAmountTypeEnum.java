/*
 * Tax treatments for line amounts; unlike the name-based enums, asString returns mixed-case text,
 * so NOTAX yields "NoTax".
 */
package com.garletia.connectors.xeroaccounting.api;

public enum LineAmountTypeEnum {
  EXCLUSIVE {

    @Override
    public String asString() {
      return "Exclusive";
    }
  },
  INCLUSIVE {

    @Override
    public String asString() {
      return "Inclusive";
    }
  },
  NOTAX {

    @Override
    public String asString() {
      return "NoTax";
    }
  };

  public abstract String asString();

}
