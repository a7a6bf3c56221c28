package com.garletia.connectors.sageintacct.internal.sampledata;

/**
 * Paging sample data provider for price lists
 *
 */
public class GetPriceListsPagingSampleDataProvider extends PagingSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    // Already upper case; this object name is not lower-cased like the others.
    return "SOPRICELIST";
  }
}
