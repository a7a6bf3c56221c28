package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the fields directly, so the getter's lazy list creation does not
 * run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationResponseCollection", propOrder = {
    "organizationResponses"
})
public class OrganizationResponseCollection
    implements Serializable
{

  // A fixed serialVersionUID keeps serialized forms compatible across rebuilds as long as the
  // fields stay the same.
  private final static long serialVersionUID = 1L;
  // nillable lets an entry marshal as an element with xsi:nil instead of being left out, so null
  // entries keep their place in the list.
  @XmlElement(name = "OrganizationResponse", nillable = true)
  protected List<OrganizationResponse> organizationResponses;

  /**
   * Gets the value of the organizationResponses property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getOrganizationResponses().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link OrganizationResponse }
   * 
   * 
   */
  public List<OrganizationResponse> getOrganizationResponses() {
    // A never-set or explicitly nulled list is replaced with an empty one, so callers always get a
    // list they can add to.
    if (organizationResponses == null) {
      organizationResponses = new ArrayList<OrganizationResponse>();
    }
    return this.organizationResponses;
  }

  // Stores the given reference without copying, so later changes to the caller's list show up
  // here; passing null resets it to empty on the next get.
  public void setOrganizationResponses(List<OrganizationResponse> value) {
    organizationResponses = value;
  }

}
