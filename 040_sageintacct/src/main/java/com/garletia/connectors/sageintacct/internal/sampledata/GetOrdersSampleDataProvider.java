/*
 * Trigger order sample provider for sodocument, taking the record-number lookup and detail-fetch
 * path.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Trigger sample data provider for orders
 *
 */
public class GetOrdersSampleDataProvider extends AbstractSampleDataProvider {

  /**
   * This becomes the sub-type, normalized by the service and passed both to the query parameters
   * and to the record detail fetch.
   */
  @Parameter
  private String type;

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  protected String getObjectType() {
    return "sodocument".toLowerCase();
  }

  @Override
  protected boolean isTrigger() {
    return true;
  }

  @Override
  protected String getObjectSubType() {
    return type;
  }
}
