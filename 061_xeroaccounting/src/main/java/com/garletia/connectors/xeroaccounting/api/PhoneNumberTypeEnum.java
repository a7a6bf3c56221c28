/*
 * Four phone number kinds; each constant's asString returns its enum name, so DDI gives "DDI" and
 * FAX gives "FAX".
 */
package com.garletia.connectors.xeroaccounting.api;

public enum PhoneNumberTypeEnum {
  DEFAULT {

    @Override
    public String asString() {
      return DEFAULT.toString();
    }
  },
  DDI {

    @Override
    public String asString() {
      return DDI.toString();
    }
  },
  MOBILE {

    @Override
    public String asString() {
      return MOBILE.toString();
    }
  },
  FAX {

    @Override
    public String asString() {
      return FAX.toString();
    }
  };

  public abstract String asString();

}
