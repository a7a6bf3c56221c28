/*
 * Plain product sample for save results, querying item records with two fields.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import java.util.Arrays;
import java.util.List;

/**
 * Sample data provider for saving products
 *
 */
public class SaveProductSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    return "item";
  }

  @Override
  protected List<String> getFields() {
    // These are joined into RECORDNO, ITEMID; the item type falls through to the general script.
    return Arrays.asList("RECORDNO", "ITEMID");
  }
}
