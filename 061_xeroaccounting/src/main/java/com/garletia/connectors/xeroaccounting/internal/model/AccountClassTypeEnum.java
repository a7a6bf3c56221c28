/*
 * Account classes that JSON text maps onto through the forName factory.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum AccountClassTypeEnum {
  ASSET,
  EQUITY,
  EXPENSE,
  LIABILITY,
  REVENUE;

  @JsonCreator
  public static AccountClassTypeEnum forName(final String name) {
    for (AccountClassTypeEnum c : AccountClassTypeEnum.values()) {
      if (c.name().equals(name)) {
        return c;
      }
    }
    return null;
  }
}
