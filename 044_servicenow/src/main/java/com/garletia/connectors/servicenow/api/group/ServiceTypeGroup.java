package com.garletia.connectors.servicenow.api.group;

import com.garletia.connectors.servicenow.internal.connection.provider.parameter.DisplaySystemRefsParameterProvider;

import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyPart;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.values.OfValues;

/**
 * The metadata key of an invoke: the service (table), its operation and whether reference fields
 * come back as display values (TRUE, FALSE or ALL).
 */
public class ServiceTypeGroup {

  /**
   * The three key parts resolve in this order: service first, then operation, then reference mode.
   * Metadata is therefore keyed per table and operation.
   */
  @Parameter
  @MetadataKeyPart(order = 1)
  @DisplayName("Service")
  private String service;

  @Parameter
  @MetadataKeyPart(order = 2)
  @DisplayName("Operation")
  private String operation;

  /**
   * Defaults to FALSE. The tests show that TRUE replaces reference fields with their display
   * values, while ALL keeps the raw value and adds a dv_-prefixed display element.
   */
  @Parameter
  @Optional(defaultValue = "FALSE")
  @MetadataKeyPart(order = 3)
  @DisplayName("Show Reference Values")
  @OfValues(DisplaySystemRefsParameterProvider.class)
  private String referenceValue;

  public ServiceTypeGroup() {}

  public ServiceTypeGroup(String service, String operation, String referenceValue) {
    this.service = service;
    this.operation = operation;
    this.referenceValue = referenceValue;
  }

  public String getService() {
    return service;
  }

  public String getOperation() {
    return operation;
  }

  public String getReferenceValue() {
    return referenceValue;
  }
}
