/*
 * Supplies the type name update-order, the key name Order and its class name to
 * AbstractOrderInputMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputUpdateOrderMetadataResolver extends AbstractOrderInputMetadataResolver {

  @Override
  public String getTypeName() {
    return "update-order";
  }

  @Override
  public String getKeyName() {
    return "Order";
  }

  @Override
  public String getResolverName() {
    return InputUpdateOrderMetadataResolver.class.getName();
  }
}
