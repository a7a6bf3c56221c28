/*
 * Gives the name PriceListEntry to the output resolution inherited from
 * AbstractKeyMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class CreatePriceListEntryOutputMetadataResolver extends AbstractKeyMetadataResolver {

  @Override
  public String getResolverName() {
    return "PriceListEntry";
  }
}
