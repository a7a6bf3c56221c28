/*
 * Samples one page of item variants through the generic paging provider.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

public class PagedItemVariantSampleDataProvider extends GenericPagingSampleDataProvider {

  public PagedItemVariantSampleDataProvider() {
    super("itemVariants");
  }
}
