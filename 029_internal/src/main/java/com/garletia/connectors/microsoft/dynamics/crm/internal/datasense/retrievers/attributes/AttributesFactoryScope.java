package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes;

/** Who asks for attribute metadata: an operation typing its values, or DataSense. */
public enum AttributesFactoryScope {
  /**
   * Each scope has its own cache and its own switch to disable it.
   */
  OPERATION, METADATA
}
