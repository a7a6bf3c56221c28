/*
 * Supplies the type name update-customer and its class name to
 * AbstractInputCustomerMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputUpdateCustomerMetadataResolver extends AbstractInputCustomerMetadataResolver {

  @Override
  public String getTypeName() {
    return "update-customer";
  }

  @Override
  public String getResolverName() {
    return InputUpdateCustomerMetadataResolver.class.getName();
  }
}
