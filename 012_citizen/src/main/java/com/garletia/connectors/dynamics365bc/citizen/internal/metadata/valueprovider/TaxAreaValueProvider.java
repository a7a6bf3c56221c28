/*
 * Lists tax areas as choices, keyed by id, shown by display name.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class TaxAreaValueProvider extends GenericEntityValueProvider {

  public TaxAreaValueProvider() {
    super("taxAreas", "displayName");
  }
}
