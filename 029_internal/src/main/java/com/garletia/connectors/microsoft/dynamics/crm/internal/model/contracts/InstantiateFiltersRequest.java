package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReferenceCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InstantiateFiltersRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstantiateFiltersRequest", propOrder = {
    "templateCollection",
    "userId"
})
public class InstantiateFiltersRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID is fixed at 1L. Elements are written in propOrder order,
    // TemplateCollection before UserId.
    private final static long serialVersionUID = 1L;
    // Being nillable, a null templateCollection is sent as xsi:nil.
    @XmlElement(name = "TemplateCollection", nillable = true)
    protected EntityReferenceCollection templateCollection;
    // UserId is not nillable, so a null userId omits the element entirely.
    @XmlElement(name = "UserId")
    protected Guid userId;

    /**
     * Gets the value of the templateCollection property.
     * 
     * @return
     *     possible object is
     *     {@link EntityReferenceCollection }
     *     
     */
    public EntityReferenceCollection getTemplateCollection() {
        return templateCollection;
    }

    /**
     * Sets the value of the templateCollection property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReferenceCollection }
     *     
     */
    public void setTemplateCollection(EntityReferenceCollection value) {
        this.templateCollection = value;
    }

    /**
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setUserId(Guid value) {
        this.userId = value;
    }

}
