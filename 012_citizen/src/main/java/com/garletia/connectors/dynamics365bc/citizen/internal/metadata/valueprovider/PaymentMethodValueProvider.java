/*
 * Lists payment methods as choices, keyed by id and shown by display name.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class PaymentMethodValueProvider extends GenericEntityValueProvider {

  public PaymentMethodValueProvider() {
    super("paymentMethods", "displayName");
  }
}
