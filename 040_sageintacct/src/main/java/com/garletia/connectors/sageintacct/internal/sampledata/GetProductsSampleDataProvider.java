/*
 * Trigger product sample provider for the item type; the trigger flag sends it through
 * record-number lookup and detail fetch.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

/**
 * Trigger sample data provider for products
 *
 */
public class GetProductsSampleDataProvider extends AbstractSampleDataProvider {


  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    return "item".toLowerCase();
  }

  @Override
  protected boolean isTrigger() {
    return true;
  }

}
