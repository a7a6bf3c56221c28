package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfOrganizationResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOrganizationResponse", propOrder = {"organizationResponse"})
public class ArrayOfOrganizationResponse implements Serializable {

    // Serialized form is versioned by this constant; changing the fields without bumping it lets
    // stale serialized instances load with fields missing or defaulted.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "OrganizationResponse", nillable = true)
    protected List<OrganizationResponse> organizationResponse;

    /**
     * Gets the value of the organizationResponse property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOrganizationResponse().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link OrganizationResponse }
     * 
     * 
     */
  public List<OrganizationResponse> getOrganizationResponse() {
    // Lazy creation means callers never see null here, even when the element was absent in the XML
    // or a null was passed to the setter.
    if (organizationResponse == null) {
      // The getter returns this same list, so additions through it persist in the object and are
      // marshalled.
      organizationResponse = new ArrayList<OrganizationResponse>();
    }
    return this.organizationResponse;
  }

  public void setOrganizationResponse(List<OrganizationResponse> value) {
    // Stores the caller's list itself, so later changes to that list show up here; a null resets
    // to lazy creation on the next get.
    organizationResponse = value;
  }

}
