/*
 * Offers every InvoiceTypeEnum constant as a selectable value, in declaration order, via the
 * shared base resolver.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

import com.garletia.connectors.xeroaccounting.api.InvoiceTypeEnum;

public class InvoiceTypeEnumValueProvider extends AbstractEnumValueProvider {

  public InvoiceTypeEnumValueProvider() {
    super(InvoiceTypeEnum.class);
  }
}
