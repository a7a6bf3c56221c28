package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AuditDetail complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuditDetail", propOrder = {
    "auditRecord"
})
@XmlSeeAlso({
    // Lists the subclasses so JAXB can unmarshal a derived audit detail type instead of this base
    // class.
    RelationshipAuditDetail.class,
    AttributeAuditDetail.class,
    ShareAuditDetail.class,
    RolePrivilegeAuditDetail.class,
    UserAccessAuditDetail.class
})
public class AuditDetail implements Serializable {

  private final static long serialVersionUID = 1L;

  // Nillable entity reference; null when the record is absent or sent as nil.
  @XmlElement(name = "AuditRecord", nillable = true)
  protected Entity auditRecord;

  /**
   * Gets the value of the auditRecord property.
   * 
   * @return
   *     possible object is
   *     {@link Entity }
   *     
   */
  public Entity getAuditRecord() {
    return auditRecord;
  }

  /**
   * Sets the value of the auditRecord property.
   * 
   * @param value
   *     allowed object is
   *     {@link Entity }
   *     
   */
  public void setAuditRecord(Entity value) {
    this.auditRecord = value;
  }

}
