/*
 * Offers every BooleanEnum constant as a selectable value through the shared base resolver.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import com.garletia.connectors.xeroaccounting.api.BooleanEnum;

public class BooleanEnumValueProvider extends AbstractEnumValueProvider {

  public BooleanEnumValueProvider() {
    super(BooleanEnum.class);
  }
}
