/*
 * Makes the parent's key lookup load each PriceListEnum constant's create schema. The resolver
 * name is this class's fully qualified name.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.api.metadata.PriceListEnum;

public class CreatePriceListInputMetadataResolver extends AbstractPriceListInputMetadataResolver {

  @Override
  protected String getJsonSchema(PriceListEnum filteredEnum) {
    // This uses getCreateJsonSchema, not getJsonSchema, which GetPriceListMetadataResolver uses.
    return filteredEnum.getCreateJsonSchema();
  }

  @Override
  public String getResolverName() {
    return CreatePriceListInputMetadataResolver.class.getName();
  }
}
