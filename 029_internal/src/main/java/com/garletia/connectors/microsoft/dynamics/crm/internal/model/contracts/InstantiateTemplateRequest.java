package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InstantiateTemplateRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstantiateTemplateRequest", propOrder = {
    "objectId",
    "objectType",
    "templateId"
})
public class InstantiateTemplateRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID is fixed at 1L. Elements are written in propOrder order: ObjectId,
    // ObjectType, TemplateId.
    private final static long serialVersionUID = 1L;
    // ObjectId and TemplateId are not nillable, so a null Guid here is left out of the request
    // rather than sent as nil.
    @XmlElement(name = "ObjectId")
    protected Guid objectId;
    // Only objectType is nillable in this request, so a null objectType is sent as xsi:nil.
    @XmlElement(name = "ObjectType", nillable = true)
    protected String objectType;
    @XmlElement(name = "TemplateId")
    protected Guid templateId;

    /**
     * Gets the value of the objectId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getObjectId() {
        return objectId;
    }

    /**
     * Sets the value of the objectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setObjectId(Guid value) {
        this.objectId = value;
    }

    /**
     * Gets the value of the objectType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectType(String value) {
        this.objectType = value;
    }

    /**
     * Gets the value of the templateId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getTemplateId() {
        return templateId;
    }

    /**
     * Sets the value of the templateId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setTemplateId(Guid value) {
        this.templateId = value;
    }

}
