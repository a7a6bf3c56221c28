/*
 * Offers every InvoiceStatusTypeEnum constant as a selectable value, in declaration order, through
 * the shared base resolver.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import com.garletia.connectors.xeroaccounting.api.InvoiceStatusTypeEnum;

public class InvoiceStatusTypeEnumValueProvider extends AbstractEnumValueProvider {

  public InvoiceStatusTypeEnumValueProvider() {
    super(InvoiceStatusTypeEnum.class);
  }
}
