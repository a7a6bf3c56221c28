/*
 * Request asking to copy one campaign response. The single input travels as the
 * "CampaignResponseId" element, an EntityReference rather than the bare Guid used by the other id
 * fields.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopyCampaignResponseRequest", propOrder = { "campaignResponseId" })
public class CopyCampaignResponseRequest
  extends OrganizationRequest
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // Nillable, so leaving this null still sends the element, marked xsi:nil, instead of dropping it
  // from the message.
  @XmlElement(name = "CampaignResponseId", nillable = true)
  protected EntityReference campaignResponseId;

  /**
   * 
   * 
   * @return
   *     possible object is
   *     {@link EntityReference }
   *     
   */
  public EntityReference getCampaignResponseId() {
    // The caller receives the same reference object stored here, so changes to it alter this
    // request.
    return campaignResponseId;
  }

  /**
   * 
   * 
   * @param value
   *     allowed object is
   *     {@link EntityReference }
   *     
   */
  public void setCampaignResponseId(EntityReference value) {
    // Null is stored as given and marshalled as a nil element.
    this.campaignResponseId = value;
  }

}
