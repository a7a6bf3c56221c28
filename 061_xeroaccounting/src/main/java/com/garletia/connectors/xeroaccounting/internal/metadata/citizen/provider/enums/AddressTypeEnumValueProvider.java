/*
 * Offers every AddressTypeEnum constant as a selectable value through the shared base resolver.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import com.garletia.connectors.xeroaccounting.api.AddressTypeEnum;

public class AddressTypeEnumValueProvider extends AbstractEnumValueProvider {

  public AddressTypeEnumValueProvider() {
    super(AddressTypeEnum.class);
  }
}
