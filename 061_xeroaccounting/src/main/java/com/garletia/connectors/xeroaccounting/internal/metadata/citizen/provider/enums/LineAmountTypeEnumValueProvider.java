/*
 * Offers every LineAmountTypeEnum constant as a selectable value, in declaration order, through
 * the shared base resolver.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import com.garletia.connectors.xeroaccounting.api.LineAmountTypeEnum;

public class LineAmountTypeEnumValueProvider extends AbstractEnumValueProvider {

  public LineAmountTypeEnumValueProvider() {
    super(LineAmountTypeEnum.class);
  }
}
