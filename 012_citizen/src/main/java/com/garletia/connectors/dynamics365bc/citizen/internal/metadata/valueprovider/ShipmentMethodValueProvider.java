/*
 * Lists shipment methods as choices, keyed by id, shown by display name.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class ShipmentMethodValueProvider extends GenericEntityValueProvider {

  public ShipmentMethodValueProvider() {
    super("shipmentMethods", "displayName");
  }
}
