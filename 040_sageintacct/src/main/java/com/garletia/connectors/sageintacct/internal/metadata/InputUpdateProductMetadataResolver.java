/*
 * Supplies the type name update-product, the key name Product and its class name to
 * AbstractInputMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputUpdateProductMetadataResolver extends AbstractInputMetadataResolver {

  @Override
  public String getTypeName() {
    return "update-product";
  }

  @Override
  public String getKeyName() {
    return "Product";
  }

  @Override
  public String getResolverName() {
    return InputUpdateProductMetadataResolver.class.getName();
  }
}
