/*
 * Paging product sample provider for the item type, which the paging query sends uppercased as
 * ITEM.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

/**
 * Paging sample data provider for products
 *
 */
public class GetProductsPagingSampleDataProvider extends PagingSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    return "item".toLowerCase();
  }
}
