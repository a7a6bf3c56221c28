package com.garletia.connectors.ibmmq.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * The body of a consumed message: any type, as it depends on the message.
 */
public class AnyOutputResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // Any type, since the body may be text, bytes or an object depending on the message.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).anyType().build();
  }

  @Override
  public String getCategoryName() {
    // The same category name as the attributes resolver.
    return "IBMMQ";
  }
}
