/*
 * Gives a fixed JSON output type for order operations: an Order object with string RECORDNO and
 * DOCID fields. This is the key pair returned when an order is created.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class AbstractOrderMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    final BaseTypeBuilder baseTypeBuilder = BaseTypeBuilder.create(MetadataFormat.JSON);
    final ObjectTypeBuilder order = baseTypeBuilder.objectType().label("Order").id("order");
    order.addField().key("RECORDNO").label("Record Number").value().stringType().build();
    order.addField().key("DOCID").label("Document ID").value().stringType().build();
    // The order object was declared on this base builder, so building it yields that type.
    return baseTypeBuilder.build();
  }
}
