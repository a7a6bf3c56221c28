package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request naming the entity whose form XML is wanted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveFormXmlRequest", propOrder = {
        "entityName"
})
public class RetrieveFormXmlRequest
        extends OrganizationRequest
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null entity name is written as nil rather than omitted.
    @XmlElement(name = "EntityName", nillable = true)
    protected String entityName;

    /**
     * Obtiene el valor de la propiedad entityName.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * Define el valor de la propiedad entityName.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEntityName(String value) {
        this.entityName = value;
    }

}
