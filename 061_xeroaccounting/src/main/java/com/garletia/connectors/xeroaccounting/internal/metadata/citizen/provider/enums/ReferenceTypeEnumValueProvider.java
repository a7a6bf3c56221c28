/*
 * Offers every ReferenceTypeEnum constant as a selectable value, in declaration order, through the
 * shared base resolver.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import com.garletia.connectors.xeroaccounting.api.ReferenceTypeEnum;

public class ReferenceTypeEnumValueProvider extends AbstractEnumValueProvider {

  public ReferenceTypeEnumValueProvider() {
    super(ReferenceTypeEnum.class);
  }
}
