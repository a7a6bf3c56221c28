/*
 * Names update-price-list-entry as the schema that the parent loads for input metadata.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputUpdatePriceListEntryMetadataResolver extends InputAbstractPriceListEntryMetadataResolver {

  @Override
  public String getResolverName() {
    return InputUpdatePriceListEntryMetadataResolver.class.getName();
  }

  @Override
  protected String getJsonSchemaName() {
    return "update-price-list-entry";
  }
}
