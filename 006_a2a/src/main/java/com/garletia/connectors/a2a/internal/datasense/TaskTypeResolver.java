/*
 * Provides a fixed input type for parameters that take a Task, loaded from the Task JSON schema
 * through DataSenseUtils.
 */
package com.garletia.connectors.a2a.internal.datasense;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

public class TaskTypeResolver extends InputStaticTypeResolver {

  @Override
  public String getCategoryName() {
    return "A2A_Input_Task";
  }

  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }

  @Override
  public MetadataType getStaticMetadata() {
    // Throws if the schema is missing.
    return DataSenseUtils.ofJsonSchema("/schemas/Task.json", "Task");
  }
}
