/*
 * Plain customer sample for save results, querying only two fields and reshaped directly by the
 * general script.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import java.util.Arrays;
import java.util.List;

/**
 * Sample data provider for saving customers
 *
 */
public class SaveCustomerSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    return "Customer".toLowerCase();
  }

  @Override
  protected List<String> getFields() {
    // These are joined into RECORDNO, CUSTOMERID for the single-record query.
    return Arrays.asList("RECORDNO", "CUSTOMERID");
  }
}
