/*
 * Plain order sample for save results, querying only DOCID of sodocument records.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import java.util.Collections;
import java.util.List;

/**
 * Sample data provider for saving orders
 *
 */
public class SaveOrderSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    // Written exactly in lowercase, so the service picks the order script rather than the general
    // one.
    return "sodocument";
  }

  @Override
  protected List<String> getFields() {
    return Collections.singletonList("DOCID");
  }
}
