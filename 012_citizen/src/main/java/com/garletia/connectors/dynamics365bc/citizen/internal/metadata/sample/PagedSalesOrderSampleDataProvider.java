/*
 * Samples one page of sales orders, expanding salesOrderLines and trimming each record's lines to
 * the first one.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

import java.util.Collections;

public class PagedSalesOrderSampleDataProvider extends GenericPagingSampleDataProvider {

  public PagedSalesOrderSampleDataProvider() {
    super("salesOrders", Collections.singletonList("salesOrderLines"));
  }
}
