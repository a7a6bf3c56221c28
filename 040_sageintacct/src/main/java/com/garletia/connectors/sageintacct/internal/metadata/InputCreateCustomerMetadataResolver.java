/*
 * Supplies the type name create-customer and its class name to
 * AbstractInputCustomerMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputCreateCustomerMetadataResolver extends AbstractInputCustomerMetadataResolver {

  @Override
  public String getTypeName() {
    return "create-customer";
  }

  @Override
  public String getResolverName() {
    return InputCreateCustomerMetadataResolver.class.getName();
  }
}
