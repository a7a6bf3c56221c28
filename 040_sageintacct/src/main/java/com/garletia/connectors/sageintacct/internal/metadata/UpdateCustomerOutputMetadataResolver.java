/*
 * Gives the name UpdateCustomer to the output resolution inherited from
 * AbstractCustomerMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class UpdateCustomerOutputMetadataResolver extends AbstractCustomerMetadataResolver {

  @Override
  public String getResolverName() {
    return "UpdateCustomer";
  }
}
