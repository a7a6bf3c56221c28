/*
 * Paging order sample provider for the sodocument type, which the paging query sends as
 * SODOCUMENT.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Paging sample data provider for orders
 *
 */
public class GetOrdersPagingSampleDataProvider extends PagingSampleDataProvider {

  /**
   * This is passed through as the sub-type. The service normalizes it and adds it to the query
   * only when the result is non-null.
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
  protected String getObjectSubType() {
    return type;
  }
}
