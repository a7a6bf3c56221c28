/*
 * Bank account kinds that JSON text maps onto through the forName factory.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum BankAccountTypeEnum {
  BANK,
  CREDITCARD,
  PAYPAL;

  @JsonCreator
  public static BankAccountTypeEnum forName(final String name) {
    for (BankAccountTypeEnum c : BankAccountTypeEnum.values()) {
      if (c.name().equals(name)) {
        return c;
      }
    }
    return null;
  }
}
