/*
 * Lists inventory posting groups as choices, keyed by id and shown by code.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class InventoryPostingGroupValueProvider extends GenericEntityValueProvider {

  public InventoryPostingGroupValueProvider() {
    super("inventoryPostingGroups", "code");
  }
}
