package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in alphabetical order: ProductId, Target, UoMId. Any new field must be
 * added to propOrder or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetQuantityDecimalRequest", propOrder = {
    "productId",
    "target",
    "uoMId"
})
public class GetQuantityDecimalRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ProductId")
    protected Guid productId;
    // Target is nillable and is sent as an explicit nil when null. The two Guid fields are simply
    // omitted when null.
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;
    // The XML element name is UoMId with that exact casing. The Java field name does not drive the
    // binding, the annotation does.
    @XmlElement(name = "UoMId")
    protected Guid uoMId;

    /**
     * Gets the value of the productId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getProductId() {
        return productId;
    }

    /**
     * Sets the value of the productId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setProductId(Guid value) {
        this.productId = value;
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

    /**
     * Gets the value of the uoMId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getUoMId() {
        return uoMId;
    }

    /**
     * Sets the value of the uoMId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setUoMId(Guid value) {
        this.uoMId = value;
    }

}
