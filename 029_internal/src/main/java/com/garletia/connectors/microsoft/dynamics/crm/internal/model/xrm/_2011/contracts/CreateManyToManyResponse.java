package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The only content is the id of the new many-to-many relationship.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateManyToManyResponse", propOrder = {"manyToManyRelationshipId"})
public class CreateManyToManyResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This is not nillable. A null value is skipped on output.
    @XmlElement(name = "ManyToManyRelationshipId")
    protected Guid manyToManyRelationshipId;

    /**
     * Gets the value of the manyToManyRelationshipId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getManyToManyRelationshipId() {
        return manyToManyRelationshipId;
    }

    /**
     * Sets the value of the manyToManyRelationshipId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setManyToManyRelationshipId(Guid value) {
        this.manyToManyRelationshipId = value;
    }

}
