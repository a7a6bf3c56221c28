/*
 * Product metadata resolver registered under the name UpdateProduct; all resolving is inherited.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class UpdateProductOutputMetadataResolver extends AbstractProductMetadataResolver {

  @Override
  public String getResolverName() {
    return "UpdateProduct";
  }

}
