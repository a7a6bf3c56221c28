package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AuditPartitionDetailCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuditPartitionDetailCollection", propOrder = {
    "auditPartitionDetails"
})
public class AuditPartitionDetailCollection implements Serializable {

  // Pinned serial version; keep it in step with incompatible field changes.
  private final static long serialVersionUID = 1L;

  // Elements are nillable, so the collection can contain null AuditPartitionDetail entries.
  @XmlElement(name = "AuditPartitionDetail", nillable = true)
  protected List<AuditPartitionDetail> auditPartitionDetails;

  /**
   * Gets the value of the auditPartitionDetails property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getAuditPartitionDetails().add(newItem);
   * </pre>
   * 
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link AuditPartitionDetail }
   * 
   * 
   */
  public List<AuditPartitionDetail> getAuditPartitionDetails() {
    // Lazily created so callers always get a live, non-null list to read or add to.
    if (auditPartitionDetails == null) {
      auditPartitionDetails = new ArrayList<AuditPartitionDetail>();
    }
    return this.auditPartitionDetails;
  }

  // Keeps the caller's list by reference; null makes the next get return a new empty list.
  public void setAuditPartitionDetails(List<AuditPartitionDetail> value) {
    this.auditPartitionDetails = value;
  }

}
