/*
 * Samples one page of customers through the generic paging provider, without expansion.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

public class PagedCustomerSampleDataProvider extends GenericPagingSampleDataProvider {

  public PagedCustomerSampleDataProvider() {
    super("customers");
  }
}
