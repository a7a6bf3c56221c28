/*
 * Supplies the type name Order and its own class name to the shared resolution in
 * AbstractOutputMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class OrderMetadataResolver extends AbstractOutputMetadataResolver {

  @Override
  String getTypeName() {
    return "Order";
  }

  @Override
  public String getResolverName() {
    return OrderMetadataResolver.class.getName();
  }
}
