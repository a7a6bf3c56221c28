/*
 * Pairs a privilege Guid with its depth, bound to Depth and PrivilegeId elements in that order;
 * these objects are what ArrayOfRolePrivilege collects.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RolePrivilege", propOrder = {"depth", "privilegeId"})
public class RolePrivilege implements Serializable {

  private static final long serialVersionUID = 1L;
  // Depth is a free string with no checking here, so any value set is passed to the XML unchanged;
  // null becomes a nil element.
  @XmlElement(name = "Depth", nillable = true)
  protected String depth;
  @XmlElement(name = "PrivilegeId", nillable = true)
  protected Guid privilegeId;

  public String getDepth() {
    return depth;
  }

  public void setDepth(String value) {
    this.depth = value;
  }

  public Guid getPrivilegeId() {
    return privilegeId;
  }

  public void setPrivilegeId(Guid value) {
    this.privilegeId = value;
  }
}
