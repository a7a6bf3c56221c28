/*
 * Supplies the type name Product and its own class name to the shared resolution in
 * AbstractOutputMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class ProductMetadataResolver extends AbstractOutputMetadataResolver {

  @Override
  String getTypeName() {
    return "Product";
  }

  @Override
  public String getResolverName() {
    return ProductMetadataResolver.class.getName();
  }
}
