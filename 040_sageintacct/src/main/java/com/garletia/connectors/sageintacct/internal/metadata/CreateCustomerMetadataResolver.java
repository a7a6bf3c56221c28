/*
 * Supplies a fixed output type for a customer-creation result that needs no input or connection to
 * resolve.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public class CreateCustomerMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public String getResolverName() {
    // The fully qualified class name keeps the resolver name distinct from the other resolvers.
    return CreateCustomerMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getStaticMetadata() {
    BaseTypeBuilder baseTypeBuilder = BaseTypeBuilder.create(MetadataFormat.JSON);
    // Builds a JSON object with label Customer and id customer. It has two string fields, RECORDNO
    // and CUSTOMERID, so a record number comes through as text, not as a number.
    ObjectTypeBuilder customer = baseTypeBuilder.objectType();
    customer.label("Customer");
    customer.id("customer");
    customer.addField().key("RECORDNO").label("Record Number").value().stringType().build();
    customer.addField().key("CUSTOMERID").label("Customer ID").value().stringType().build();
    return baseTypeBuilder.build();
  }
}
