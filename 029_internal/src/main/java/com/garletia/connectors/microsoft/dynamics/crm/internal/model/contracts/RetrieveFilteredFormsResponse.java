package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReferenceCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response listing system forms as an entity reference collection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveFilteredFormsResponse", propOrder = {
        "systemForms"
})
public class RetrieveFilteredFormsResponse
        extends OrganizationResponse
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null collection is written as an explicit nil element.
    @XmlElement(name = "SystemForms", nillable = true)
    protected EntityReferenceCollection systemForms;

    /**
     * Obtiene el valor de la propiedad systemForms.
     *
     * @return possible object is
     * {@link EntityReferenceCollection }
     */
    public EntityReferenceCollection getSystemForms() {
        return systemForms;
    }

    /**
     * Define el valor de la propiedad systemForms.
     *
     * @param value allowed object is
     *              {@link EntityReferenceCollection }
     */
    public void setSystemForms(EntityReferenceCollection value) {
        this.systemForms = value;
    }

}
