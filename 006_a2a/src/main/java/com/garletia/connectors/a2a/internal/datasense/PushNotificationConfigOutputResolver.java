/*
 * Gives DataSense a fixed output type loaded from the TaskPushNotificationConfig JSON schema on
 * the classpath.
 */
package com.garletia.connectors.a2a.internal.datasense;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * DataSense resolver producing the metadata type for the {@code TaskPushNotificationConfig} class.
 */
public class PushNotificationConfigOutputResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    return DataSenseUtils.ofJsonSchema("/schemas/TaskPushNotificationConfig.json", "TaskPushNotificationConfig");
  }

  @Override
  public String getResolverName() {
    // The resolver name is the fully qualified class name, unlike the chain input resolvers, which
    // use the simple name.
    return this.getClass().getName();
  }

  @Override
  public String getCategoryName() {
    return "A2A_Output_PushNotificationConfig";
  }
}
