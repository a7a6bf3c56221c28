/*
 * Fetches one sample customer record through the generic entity provider, without expansion.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

public class CustomerSampleDataProvider extends GenericEntitySampleDataProvider {

  public CustomerSampleDataProvider() {
    super("customers", null);
  }
}
