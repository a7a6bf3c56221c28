/*
 * Supplies the type name create-product, the key name Product and its class name to
 * AbstractInputMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputCreateProductMetadataResolver extends AbstractInputMetadataResolver {

  @Override
  public String getTypeName() {
    return "create-product";
  }

  @Override
  public String getKeyName() {
    return "Product";
  }

  @Override
  public String getResolverName() {
    return InputCreateProductMetadataResolver.class.getName();
  }
}
