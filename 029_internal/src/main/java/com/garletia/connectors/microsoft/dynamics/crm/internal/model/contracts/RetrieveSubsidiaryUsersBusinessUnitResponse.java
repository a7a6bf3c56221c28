package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveSubsidiaryUsersBusinessUnitResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveSubsidiaryUsersBusinessUnitResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="EntityCollection" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityCollection" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveSubsidiaryUsersBusinessUnitResponse", propOrder = {
        "entityCollection"
})
public class RetrieveSubsidiaryUsersBusinessUnitResponse
        extends OrganizationResponse
        implements Serializable {

  // Bumping this value breaks Java deserialization of previously serialized responses.
  private final static long serialVersionUID = 1L;
  // Marked nillable, so a missing collection and an xsi:nil one both unmarshal to null.
  @XmlElement(name = "EntityCollection", nillable = true)
  protected EntityCollection entityCollection;

  /**
   * Gets the value of the entityCollection property.
   * 
   * @return possible object is
   *         {@link EntityCollection }
   * 
   */
  public EntityCollection getEntityCollection() {
    // Null when the response carried no collection or an xsi:nil one; callers must check before
    // use.
    return entityCollection;
  }

  /**
   * Sets the value of the entityCollection property.
   * 
   * @param value allowed object is
   *        {@link EntityCollection }
   * 
   */
  public void setEntityCollection(EntityCollection value) {
    this.entityCollection = value;
  }

}
