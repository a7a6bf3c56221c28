/*
 * Gives the name CreateProduct to the static two-field product type from
 * AbstractProductMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class CreateProductOutputMetadataResolver extends AbstractProductMetadataResolver {

  @Override
  public String getResolverName() {
    return "CreateProduct";
  }
}
