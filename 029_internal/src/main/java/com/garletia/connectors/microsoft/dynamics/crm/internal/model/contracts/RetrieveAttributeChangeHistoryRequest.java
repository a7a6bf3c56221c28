package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.PagingInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written as AttributeLogicalName, PagingInfo, Target, in that order. All three field
 * names must appear in propOrder exactly as declared.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAttributeChangeHistoryRequest", propOrder = {
    "attributeLogicalName",
    "pagingInfo",
    "target"
})
public class RetrieveAttributeChangeHistoryRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // All three elements are nillable, so each null field is sent as an explicit nil element
    // rather than being left out.
    @XmlElement(name = "AttributeLogicalName", nillable = true)
    protected String attributeLogicalName;
    // The paging settings are passed through as given, with no defaults filled in here when null.
    @XmlElement(name = "PagingInfo", nillable = true)
    protected PagingInfo pagingInfo;
    // Target is an EntityReference rather than an Entity, so only an identifying reference is
    // sent.
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Gets the value of the attributeLogicalName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttributeLogicalName() {
        return attributeLogicalName;
    }

    /**
     * Sets the value of the attributeLogicalName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttributeLogicalName(String value) {
        this.attributeLogicalName = value;
    }

    /**
     * Gets the value of the pagingInfo property.
     * 
     * @return
     *     possible object is
     *     {@link PagingInfo }
     *     
     */
    public PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    /**
     * Sets the value of the pagingInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link PagingInfo }
     *     
     */
    public void setPagingInfo(PagingInfo value) {
        this.pagingInfo = value;
    }

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setTarget(EntityReference value) {
        this.target = value;
    }

}
