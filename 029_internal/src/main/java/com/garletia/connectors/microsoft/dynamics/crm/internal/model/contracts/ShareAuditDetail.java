/*
 * Adds one Principal entity reference to AuditDetail for XML binding; JAXB writes the superclass's
 * elements first and then this one.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShareAuditDetail", propOrder = {"principal"})
public class ShareAuditDetail extends AuditDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  // Nillable: a null principal marshals as an explicit nil element, and the setter stores the
  // given reference object itself.
  @XmlElement(name = "Principal", nillable = true)
  protected EntityReference principal;

  public EntityReference getPrincipal() {
    return principal;
  }

  public void setPrincipal(EntityReference value) {
    this.principal = value;
  }
}
