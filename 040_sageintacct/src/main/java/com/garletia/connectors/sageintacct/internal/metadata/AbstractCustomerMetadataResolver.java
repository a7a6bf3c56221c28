/*
 * Static JSON output type for a customer, an object with the string fields RECORDNO and
 * CUSTOMERID.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class AbstractCustomerMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // A new builder on each call, so each call returns a freshly built type; the fields are added
    // to the object before the base builder builds it.
    final BaseTypeBuilder baseTypeBuilder = BaseTypeBuilder.create(MetadataFormat.JSON);
    final ObjectTypeBuilder customer = baseTypeBuilder.objectType().label("Customer").id("customer");
    customer.addField().key("RECORDNO").label("Record Number").value().stringType().build();
    customer.addField().key("CUSTOMERID").label("Customer ID").value().stringType().build();
    return baseTypeBuilder.build();
  }
}
