package com.garletia.connectors.sageintacct.internal.sampledata;

/**
 * Sample data provider for saving price list entries
 *
 */
public class SavePriceListEntrySampleDataProvider extends AbstractSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    // Uses the default wildcard fields and the price list entry template.
    return "invpricelistentry";
  }
}
