/*
 * Input resolver for price list updates: the abstract parent does the resolving, and this subclass
 * supplies the update JSON schema of the selected PriceListEnum constant.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.api.metadata.PriceListEnum;

public class UpdatePriceListInputMetadataResolver extends AbstractPriceListInputMetadataResolver {

  @Override
  protected String getJsonSchema(PriceListEnum filteredEnum) {
    return filteredEnum.getUpdateJsonSchema();
  }

  @Override
  public String getResolverName() {
    return UpdatePriceListInputMetadataResolver.class.getName();
  }

}
