/*
 * Registry JAXB scans for this package, giving a no-argument factory method for each of its four
 * mapped classes. Each method returns a fresh instance with default field values.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ExecuteMultipleResponseItem createExecuteMultipleResponseItem() {
    return new ExecuteMultipleResponseItem();
  }

  public ExecuteMultipleSettings createExecuteMultipleSettings() {
    return new ExecuteMultipleSettings();
  }

  public OrganizationRequestCollection createOrganizationRequestCollection() {
    return new OrganizationRequestCollection();
  }

  public OrganizationResponseCollection createOrganizationResponseCollection() {
    return new OrganizationResponseCollection();
  }
}
