package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InitializeFromRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializeFromRequest", propOrder = {
    "entityMoniker",
    "targetEntityName",
    "targetFieldType"
})
public class InitializeFromRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID is fixed at 1L. Elements are written in propOrder order: EntityMoniker,
    // then TargetEntityName, then TargetFieldType.
    private final static long serialVersionUID = 1L;
    // Being nillable, a null entityMoniker is sent as xsi:nil rather than left out.
    @XmlElement(name = "EntityMoniker", nillable = true)
    protected EntityReference entityMoniker;
    // Being nillable, a null targetEntityName is sent as xsi:nil rather than left out.
    @XmlElement(name = "TargetEntityName", nillable = true)
    protected String targetEntityName;
    // TargetFieldType is not nillable, so when targetFieldType is null the element is omitted from
    // the request.
    @XmlElement(name = "TargetFieldType")
    protected TargetFieldType targetFieldType;

    /**
     * Gets the value of the entityMoniker property.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getEntityMoniker() {
        return entityMoniker;
    }

    /**
     * Sets the value of the entityMoniker property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setEntityMoniker(EntityReference value) {
        this.entityMoniker = value;
    }

    /**
     * Gets the value of the targetEntityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetEntityName() {
        return targetEntityName;
    }

    /**
     * Sets the value of the targetEntityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetEntityName(String value) {
        this.targetEntityName = value;
    }

    /**
     * Gets the value of the targetFieldType property.
     * 
     * @return
     *     possible object is
     *     {@link TargetFieldType }
     *     
     */
    public TargetFieldType getTargetFieldType() {
        return targetFieldType;
    }

    /**
     * Sets the value of the targetFieldType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TargetFieldType }
     *     
     */
    public void setTargetFieldType(TargetFieldType value) {
        this.targetFieldType = value;
    }

}
