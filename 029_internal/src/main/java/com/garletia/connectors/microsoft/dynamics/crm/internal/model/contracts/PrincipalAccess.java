/*
 * Pairs a principal reference with the access rights it holds, bound to AccessMask and Principal
 * elements in that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrincipalAccess", propOrder = {"accessMask", "principal"})
public class PrincipalAccess implements Serializable {

  private static final long serialVersionUID = 1L;
  // Holds a single AccessRights constant, not a combination, and is written as that constant's XML
  // name, such as WriteAccess; null becomes a nil element.
  @XmlElement(name = "AccessMask", nillable = true)
  protected AccessRights accessMask;
  @XmlElement(name = "Principal", nillable = true)
  protected EntityReference principal;

  public AccessRights getAccessMask() {
    return accessMask;
  }

  public void setAccessMask(AccessRights value) {
    this.accessMask = value;
  }

  public EntityReference getPrincipal() {
    return principal;
  }

  public void setPrincipal(EntityReference value) {
    this.principal = value;
  }
}
