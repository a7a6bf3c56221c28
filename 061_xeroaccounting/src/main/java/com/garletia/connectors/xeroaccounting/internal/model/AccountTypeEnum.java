/*
 * Account types that JSON text maps onto through the forName factory Jackson uses.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum AccountTypeEnum {
  BANK,
  CURRENT,
  CURRLIAB,
  DEPRECIATN,
  DIRECTCOSTS,
  EQUITY,
  EXPENSE,
  FIXED,
  INVENTORY,
  LIABILITY,
  NONCURRENT,
  OTHERINCOME,
  OVERHEADS,
  PREPAYMENT,
  REVENUE,
  SALES,
  TERMLIAB,
  PAYGLIABILITY,
  SUPERANNUATIONEXPENSE,
  SUPERANNUATIONLIABILITY,
  WAGESEXPENSE;

  @JsonCreator
  public static AccountTypeEnum forName(final String name) {
    for (AccountTypeEnum c : AccountTypeEnum.values()) {
      if (c.name().equals(name)) {
        return c;
      }
    }
    return null;
  }
}
