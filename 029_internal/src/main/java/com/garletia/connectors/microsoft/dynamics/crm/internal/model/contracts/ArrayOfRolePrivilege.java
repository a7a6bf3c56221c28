/*
 * Wraps a list of RolePrivilege entries, each marshalled as one repeated RolePrivilege element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRolePrivilege", propOrder = {"rolePrivileges"})
public class ArrayOfRolePrivilege implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "RolePrivilege")
  protected List<RolePrivilege> rolePrivileges;

  // Lazily creates an empty list, so the result is never null; elements added to it appear in the
  // XML, and an empty list writes no RolePrivilege elements at all.
  public List<RolePrivilege> getRolePrivileges() {
    if (rolePrivileges == null) {
      rolePrivileges = new ArrayList<RolePrivilege>();
    }
    return rolePrivileges;
  }

  public void setRolePrivileges(List<RolePrivilege> value) {
    this.rolePrivileges = value;
  }
}
