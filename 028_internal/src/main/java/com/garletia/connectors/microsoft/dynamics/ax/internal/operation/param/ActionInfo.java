package com.garletia.connectors.microsoft.dynamics.ax.internal.operation.param;

import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyPart;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * The document service operation to call: the AIF service (e.g. CustomerService) and the SOAP action of one of its
 * operations (e.g. http://schemas.microsoft.com/dynamics/2008/01/services/CustomerService/create).
 */
public class ActionInfo {

  /**
   * Service is the first part of the metadata key and action the second, matching the tree getKeys
   * builds (a service parent with its actions as children).
   */
  @Parameter
  @MetadataKeyPart(order = 1)
  private String service;

  @Parameter
  @MetadataKeyPart(order = 2)
  private String action;

  public String getService() {
    return service;
  }

  public String getAction() {
    return action;
  }
}
