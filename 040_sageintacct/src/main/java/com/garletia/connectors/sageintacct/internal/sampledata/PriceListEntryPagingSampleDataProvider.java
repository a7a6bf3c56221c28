package com.garletia.connectors.sageintacct.internal.sampledata;

/**
 * Paging sample data provider for price list entries
 *
 */
public class PriceListEntryPagingSampleDataProvider extends PagingSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    // Must match the literal in SampleDataService that selects the price list entry template.
    return "invpricelistentry";
  }
}
