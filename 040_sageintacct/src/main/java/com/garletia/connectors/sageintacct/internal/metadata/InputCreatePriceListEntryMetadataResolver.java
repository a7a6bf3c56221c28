/*
 * Names create-price-list-entry as the schema that the parent loads for input metadata.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputCreatePriceListEntryMetadataResolver extends InputAbstractPriceListEntryMetadataResolver {

  @Override
  public String getResolverName() {
    return InputCreatePriceListEntryMetadataResolver.class.getName();
  }

  @Override
  protected String getJsonSchemaName() {
    return "create-price-list-entry";
  }
}
