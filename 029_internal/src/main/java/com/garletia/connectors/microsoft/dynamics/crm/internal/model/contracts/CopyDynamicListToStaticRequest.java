/*
 * Request that copies a dynamic list into a static one; the source list is named by one Guid bound
 * to the "ListId" element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CopyDynamicListToStaticRequest", propOrder = { "listId" })
public class CopyDynamicListToStaticRequest
  extends OrganizationRequest
  implements Serializable
{

  private final static long serialVersionUID = 1L;
  // This element is not nillable, so when listId is null JAXB leaves the "ListId" element out of
  // the output entirely.
  @XmlElement(name = "ListId")
  protected Guid listId;

  /**
   * 
   * 
   * @return
   *     possible object is
   *     {@link Guid }
   *     
   */
  public Guid getListId() {
    // Returns null until the field is set or filled in by unmarshalling.
    return listId;
  }

  /**
   * 
   * 
   * @param value
   *     allowed object is
   *     {@link Guid }
   *     
   */
  public void setListId(Guid value) {
    // No check is made here, so a null value leaves "ListId" out of the output.
    this.listId = value;
  }

}
