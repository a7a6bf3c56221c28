/*
 * Extends the audit detail with a NewRolePrivileges list held in an ArrayOfRolePrivilege wrapper.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RolePrivilegeAuditDetail", propOrder = {"newRolePrivileges"})
public class RolePrivilegeAuditDetail extends AuditDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  // The wrapper itself starts null; a null wrapper marshals as a nil element, while a wrapper
  // whose list is empty writes the element with no RolePrivilege children.
  @XmlElement(name = "NewRolePrivileges", nillable = true)
  protected ArrayOfRolePrivilege newRolePrivileges;

  public ArrayOfRolePrivilege getNewRolePrivileges() {
    return newRolePrivileges;
  }

  public void setNewRolePrivileges(ArrayOfRolePrivilege value) {
    this.newRolePrivileges = value;
  }
}
