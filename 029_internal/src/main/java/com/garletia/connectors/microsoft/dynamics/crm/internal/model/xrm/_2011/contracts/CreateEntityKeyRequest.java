package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata.EntityKeyMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly rather than the getters and setters, so the field names must
 * match the names listed in propOrder. The child elements are written in propOrder order, and
 * reordering that list changes the XML sent to the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateEntityKeyRequest", propOrder = {"entityKey", "entityName", "solutionUniqueName"})
public class CreateEntityKeyRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // nillable lets a null key be written as an element marked xsi:nil instead of being left out,
    // so the receiver can tell an explicit null from a missing value.
    @XmlElement(name = "EntityKey", nillable = true)
    protected EntityKeyMetadata entityKey;
    @XmlElement(name = "EntityName", nillable = true)
    protected String entityName;
    @XmlElement(name = "SolutionUniqueName", nillable = true)
    protected String solutionUniqueName;

    /**
     * Gets the value of the entityKey property.
     * 
     * @return
     *     possible object is
     *     {@link EntityKeyMetadata }
     *     
     */
    public EntityKeyMetadata getEntityKey() {
        // Returns null when the element was absent or nil. Callers have to handle that case.
        return entityKey;
    }

    /**
     * Sets the value of the entityKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityKeyMetadata }
     *     
     */
    public void setEntityKey(EntityKeyMetadata value) {
        this.entityKey = value;
    }

    /**
     * Gets the value of the entityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * Sets the value of the entityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityName(String value) {
        this.entityName = value;
    }

    /**
     * Gets the value of the solutionUniqueName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSolutionUniqueName() {
        return solutionUniqueName;
    }

    /**
     * Sets the value of the solutionUniqueName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSolutionUniqueName(String value) {
        this.solutionUniqueName = value;
    }

}
