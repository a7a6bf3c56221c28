/*
 * Lists currencies as choices, keyed by id and shown by their code.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class CurrencyCodeValueProvider extends GenericEntityValueProvider {

  public CurrencyCodeValueProvider() {
    super("currencies", "code");
  }
}
