/*
 * Lists tax groups as choices, keyed by id, shown by display name.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class TaxGroupValueProvider extends GenericEntityValueProvider {

  public TaxGroupValueProvider() {
    super("taxGroups", "displayName");
  }
}
