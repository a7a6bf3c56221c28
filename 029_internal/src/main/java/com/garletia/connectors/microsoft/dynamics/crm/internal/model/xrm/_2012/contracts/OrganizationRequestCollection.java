/*
 * JAXB wrapper for an ordered sequence of OrganizationRequest elements, one per request, with no
 * wrapper per item.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationRequestCollection", propOrder = {"organizationRequests"})
public class OrganizationRequestCollection implements Serializable {

  private static final long serialVersionUID = 1L;
  // List order is kept on marshalling, so an item's position in this list is its order in the
  // batch.
  @XmlElement(name = "OrganizationRequest")
  protected List<OrganizationRequest> organizationRequests;

  // Creates an empty ArrayList the first time the field is null, so callers can add requests
  // straight to the returned live list. A list given to the setter is stored as is, not copied.
  public List<OrganizationRequest> getOrganizationRequests() {
    if (organizationRequests == null) {
      organizationRequests = new ArrayList<OrganizationRequest>();
    }
    return organizationRequests;
  }

  public void setOrganizationRequests(List<OrganizationRequest> value) {
    this.organizationRequests = value;
  }
}
