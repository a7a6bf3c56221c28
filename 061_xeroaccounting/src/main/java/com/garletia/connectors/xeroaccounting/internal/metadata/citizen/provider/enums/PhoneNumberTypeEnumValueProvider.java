/*
 * Offers every PhoneNumberTypeEnum constant as a selectable value, in declaration order, through
 * the shared base resolver.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import com.garletia.connectors.xeroaccounting.api.PhoneNumberTypeEnum;

public class PhoneNumberTypeEnumValueProvider extends AbstractEnumValueProvider {

  public PhoneNumberTypeEnumValueProvider() {
    super(PhoneNumberTypeEnum.class);
  }
}
