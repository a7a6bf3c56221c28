/*
 * Offers every ContactStatusEnum constant as a selectable value, in declaration order, through the
 * shared base resolver.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import com.garletia.connectors.xeroaccounting.api.ContactStatusEnum;

public class ContactStatusEnumValueProvider extends AbstractEnumValueProvider {

  public ContactStatusEnumValueProvider() {
    super(ContactStatusEnum.class);
  }
}
