package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveParentGroupsResourceGroupRequest complex type. The following schema fragment specifies the
 * expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveParentGroupsResourceGroupRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Query" type="{http://schemas.microsoft.com/xrm/2011/Contracts}QueryBase" minOccurs="0"/>
 *         &lt;element name="ResourceGroupId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveParentGroupsResourceGroupRequest",
         propOrder = { "query", "resourceGroupId" })
public class RetrieveParentGroupsResourceGroupRequest extends OrganizationRequest implements Serializable {

  // Kept at 1L so that instances serialized before a field change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // propOrder places Query before ResourceGroupId, matching the schema sequence. Reordering the
  // fields does not change the output, but editing propOrder does. A null query is written as
  // xsi:nil because the element is nillable.
  @XmlElement(name = "Query",
              nillable = true)
  protected QueryBase query;
  // This element is not nillable, so a null resourceGroupId leaves the element out entirely
  // instead of sending nil.
  @XmlElement(name = "ResourceGroupId")
  protected Guid resourceGroupId;

  /**
   * Gets the value of the query property.
   * 
   * @return possible object is {@link QueryBase }
   * 
   */
  public QueryBase getQuery() {
    // Returns null when the Query element was absent or nil.
    return query;
  }

  /**
   * Sets the value of the query property.
   * 
   * @param value allowed object is {@link QueryBase }
   * 
   */
  public void setQuery(QueryBase value) {
    // A null value here is still sent, as a nil Query element.
    this.query = value;
  }

  /**
   * Gets the value of the resourceGroupId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getResourceGroupId() {
    // Returns null when ResourceGroupId was absent, since this element is never marked nil.
    return resourceGroupId;
  }

  /**
   * Sets the value of the resourceGroupId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setResourceGroupId(Guid value) {
    // Setting null drops the ResourceGroupId element from the output.
    this.resourceGroupId = value;
  }

}
