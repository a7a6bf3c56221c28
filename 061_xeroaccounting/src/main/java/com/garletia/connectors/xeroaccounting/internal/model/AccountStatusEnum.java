/*
 * Account statuses that JSON text maps onto through the forName factory.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum AccountStatusEnum {
  ACTIVE,
  ARCHIVED;

  @JsonCreator
  public static AccountStatusEnum forName(final String name) {
    for (AccountStatusEnum c : AccountStatusEnum.values()) {
      if (c.name().equals(name)) {
        return c;
      }
    }
    return null;
  }
}
