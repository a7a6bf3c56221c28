/*
 * Fetches one sample item record through the generic entity provider, without expansion.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

public class ItemSampleDataProvider extends GenericEntitySampleDataProvider {

  public ItemSampleDataProvider() {
    super("items", null);
  }
}
