/*
 * Paging customer sample provider; on the paging path its lowercase type customer is sent
 * uppercased as CUSTOMER.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

/**
 * Paging sample data provider for customers
 *
 */
public class GetCustomersPagingSampleDataProvider extends PagingSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    return "Customer".toLowerCase();
  }
}
