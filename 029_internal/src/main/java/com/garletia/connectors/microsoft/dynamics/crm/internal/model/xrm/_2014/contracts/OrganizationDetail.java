/*
 * Carries an organization's friendly name, Guid id and unique name as the JAXB OrganizationDetail
 * type, read and written through plain accessors; the propOrder writes the elements as friendly
 * name, organization id, then unique name.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationDetail", propOrder = {"friendlyName", "organizationId", "uniqueName"})
public class OrganizationDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  // All three elements are nillable, so a null field, the Guid included, is marshalled as an
  // element carrying xsi:nil instead of being omitted.
  @XmlElement(name = "FriendlyName", nillable = true)
  protected String friendlyName;
  @XmlElement(name = "OrganizationId", nillable = true)
  protected Guid organizationId;
  @XmlElement(name = "UniqueName", nillable = true)
  protected String uniqueName;

  public String getFriendlyName() {
    return friendlyName;
  }

  public void setFriendlyName(String value) {
    this.friendlyName = value;
  }

  public Guid getOrganizationId() {
    return organizationId;
  }

  public void setOrganizationId(Guid value) {
    this.organizationId = value;
  }

  public String getUniqueName() {
    return uniqueName;
  }

  public void setUniqueName(String value) {
    this.uniqueName = value;
  }
}
