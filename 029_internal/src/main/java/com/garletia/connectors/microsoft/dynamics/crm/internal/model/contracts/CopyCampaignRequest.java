package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type. propOrder writes BaseCampaign and then SaveAsTemplate, and it must name
 * both fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopyCampaignRequest", propOrder = { "baseCampaign", "saveAsTemplate" })
public class CopyCampaignRequest
  extends OrganizationRequest
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // Not nillable, so a null Guid leaves the element out.
  @XmlElement(name = "BaseCampaign")
  protected Guid baseCampaign;
  // A boxed Boolean, so null means the element is omitted rather than sent as false.
  @XmlElement(name = "SaveAsTemplate")
  protected Boolean saveAsTemplate;

  /**
   * Gets the value of the baseCampaign property.
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getBaseCampaign() {
    return baseCampaign;
  }

  /**
   * Sets the value of the baseCampaign property.
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setBaseCampaign(Guid value) {
    this.baseCampaign = value;
  }

  /**
   * Gets the value of the saveAsTemplate property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean getSaveAsTemplate() {
    return saveAsTemplate;
  }

  /**
   * Sets the value of the saveAsTemplate property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setSaveAsTemplate(Boolean value) {
    this.saveAsTemplate = value;
  }

}
