package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfUserAccessAuditDetail complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfUserAccessAuditDetail", propOrder = {
    "userAccessAuditDetails"
})
public class ArrayOfUserAccessAuditDetail implements Serializable {

  private static final long serialVersionUID = 1L;

  // Nillable elements mean individual entries can be null after unmarshalling, not just missing.
  @XmlElement(name = "UserAccessAuditDetail", nillable = true)
  protected List<UserAccessAuditDetail> userAccessAuditDetails;

  /**
   * Gets the value of the userAccessAuditDetails property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getUserAccessAuditDetails().add(newItem);
   * </pre>
   * 
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link UserAccessAuditDetail }
   * 
   * 
   */
  public List<UserAccessAuditDetail> getUserAccessAuditDetails() {
    // Lazy creation keeps the getter non-null; an empty list marshals to no UserAccessAuditDetail
    // elements.
    if (userAccessAuditDetails == null) {
      userAccessAuditDetails = new ArrayList<UserAccessAuditDetail>();
    }
    return this.userAccessAuditDetails;
  }

  // Assigns the caller's list directly, so the caller and this object share one list afterwards.
  public void setUserAccessAuditDetails(List<UserAccessAuditDetail> value) {
    this.userAccessAuditDetails = value;
  }

}
