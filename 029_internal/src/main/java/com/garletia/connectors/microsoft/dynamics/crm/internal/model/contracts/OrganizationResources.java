/*
 * Reports a single count, the current number of active users, as an XML-bound field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationResources", propOrder = {"currentNumberOfActiveUsers"})
public class OrganizationResources implements Serializable {

  private static final long serialVersionUID = 1L;
  // Integer instead of int, so an unreported count stays null, is written as a nil element, and is
  // not confused with a real count of 0.
  @XmlElement(name = "CurrentNumberOfActiveUsers", nillable = true)
  protected Integer currentNumberOfActiveUsers;

  public Integer getCurrentNumberOfActiveUsers() {
    return currentNumberOfActiveUsers;
  }

  public void setCurrentNumberOfActiveUsers(Integer value) {
    this.currentNumberOfActiveUsers = value;
  }
}
