/*
 * Gives the name CreateOrder to the resolution inherited from AbstractOrderMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class CreateOrderMetadataResolver extends AbstractOrderMetadataResolver {

  @Override
  public String getResolverName() {
    return "CreateOrder";
  }
}
