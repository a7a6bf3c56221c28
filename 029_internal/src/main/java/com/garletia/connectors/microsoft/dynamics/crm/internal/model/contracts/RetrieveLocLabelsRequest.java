package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sends AttributeName, EntityMoniker and IncludeUnpublished in that order. Any added
 * field must be listed there too, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveLocLabelsRequest", propOrder = {
    "attributeName",
    "entityMoniker",
    "includeUnpublished"
})
public class RetrieveLocLabelsRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so null is sent as an explicit nil AttributeName element rather than being left
    // out.
    @XmlElement(name = "AttributeName", nillable = true)
    protected String attributeName;
    // Nillable, so a null reference is sent as a nil EntityMoniker element. The referenced object
    // is marshalled as it is at send time.
    @XmlElement(name = "EntityMoniker", nillable = true)
    protected EntityReference entityMoniker;
    // Not nillable, so leaving this null omits the element; only true or false are ever written.
    @XmlElement(name = "IncludeUnpublished")
    protected Boolean includeUnpublished;

    /**
     * Gets the value of the attributeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Sets the value of the attributeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttributeName(String value) {
        this.attributeName = value;
    }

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
     * Gets the value of the includeUnpublished property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIncludeUnpublished() {
        return includeUnpublished;
    }

    /**
     * Sets the value of the includeUnpublished property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIncludeUnpublished(Boolean value) {
        // Null is accepted and simply drops the element from the request.
        this.includeUnpublished = value;
    }

}
