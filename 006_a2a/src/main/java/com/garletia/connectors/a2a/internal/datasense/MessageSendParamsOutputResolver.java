/*
 * Gives DataSense a fixed output type by loading the MessageSendParams schema from the classpath
 * through DataSenseUtils.
 */
package com.garletia.connectors.a2a.internal.datasense;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * DataSense resolver producing the metadata for the {@code MessageSendParams} class.
 */
public class MessageSendParamsOutputResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // Each call reloads the schema; a missing resource or unknown type id throws instead of
    // returning null.
    return DataSenseUtils.ofJsonSchema("/schemas/MessageSendParams.json", "MessageSendParams");
  }

  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }

  @Override
  public String getCategoryName() {
    return "A2A_Output_MessageSendParams";
  }
}
