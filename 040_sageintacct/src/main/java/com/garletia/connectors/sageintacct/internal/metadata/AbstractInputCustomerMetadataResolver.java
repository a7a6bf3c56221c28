/*
 * Fixes the key name of input resolvers to Customer, leaving the type name to subclasses.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public abstract class AbstractInputCustomerMetadataResolver extends AbstractInputMetadataResolver {

  @Override
  public String getKeyName() {
    return "Customer";
  }
}
