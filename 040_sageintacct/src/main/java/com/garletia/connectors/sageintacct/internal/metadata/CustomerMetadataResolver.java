/*
 * Supplies the type name Customer and its own class name to the shared resolution in
 * AbstractOutputMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class CustomerMetadataResolver extends AbstractOutputMetadataResolver {

  @Override
  String getTypeName() {
    return "Customer";
  }

  @Override
  public String getResolverName() {
    return CustomerMetadataResolver.class.getName();
  }
}
