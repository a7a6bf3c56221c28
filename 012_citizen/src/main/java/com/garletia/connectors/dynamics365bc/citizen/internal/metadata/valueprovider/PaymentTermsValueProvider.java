/*
 * Lists payment terms as choices, keyed by id, shown by display name.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class PaymentTermsValueProvider extends GenericEntityValueProvider {

  public PaymentTermsValueProvider() {
    super("paymentTerms", "displayName");
  }
}
