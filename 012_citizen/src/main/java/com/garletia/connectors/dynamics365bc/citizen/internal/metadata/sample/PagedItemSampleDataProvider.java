/*
 * Samples one page of items through the generic paging provider.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

public class PagedItemSampleDataProvider extends GenericPagingSampleDataProvider {

  public PagedItemSampleDataProvider() {
    super("items");
  }
}
