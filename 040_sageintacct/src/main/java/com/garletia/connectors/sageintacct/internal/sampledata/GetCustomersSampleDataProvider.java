/*
 * Trigger customer sample provider: the trigger flag sends the query through record-number lookup
 * and detail fetch instead of reshaping it directly.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

/**
 * Trigger sample data provider for customers
 *
 */
public class GetCustomersSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    return "Customer".toLowerCase();
  }

  @Override
  protected boolean isTrigger() {
    return true;
  }
}
