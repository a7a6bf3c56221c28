/*
 * Supplies the type name create-order, the key name Order and its class name to
 * AbstractOrderInputMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputCreateOrderMetadataResolver extends AbstractOrderInputMetadataResolver {

  @Override
  public String getTypeName() {
    return "create-order";
  }

  @Override
  public String getKeyName() {
    return "Order";
  }

  @Override
  public String getResolverName() {
    return InputCreateOrderMetadataResolver.class.getName();
  }
}
