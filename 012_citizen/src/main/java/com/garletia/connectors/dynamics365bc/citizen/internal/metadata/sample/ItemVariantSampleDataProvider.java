/*
 * Fetches one sample item variant record through the generic entity provider, without expansion.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

public class ItemVariantSampleDataProvider extends GenericEntitySampleDataProvider {

  public ItemVariantSampleDataProvider() {
    super("itemVariants", null);
  }
}
