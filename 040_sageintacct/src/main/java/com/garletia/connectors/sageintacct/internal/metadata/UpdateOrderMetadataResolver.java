/*
 * Gives the name UpdateOrder to the resolution inherited from AbstractOrderMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class UpdateOrderMetadataResolver extends AbstractOrderMetadataResolver {

  @Override
  public String getResolverName() {
    return "UpdateOrder";
  }
}
