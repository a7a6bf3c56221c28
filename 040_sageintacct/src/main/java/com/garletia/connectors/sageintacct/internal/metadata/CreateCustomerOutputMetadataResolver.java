/*
 * Gives the name CreateCustomer to the output resolution inherited from
 * AbstractCustomerMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class CreateCustomerOutputMetadataResolver extends AbstractCustomerMetadataResolver {

  @Override
  public String getResolverName() {
    return "CreateCustomer";
  }
}
