/*
 * Samples one sales order with salesOrderLines expanded and trimmed to its first line.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

public class SalesOrderSampleDataProvider extends GenericEntitySampleDataProvider {

  public SalesOrderSampleDataProvider() {
    super("salesOrders", "salesOrderLines");
  }
}
