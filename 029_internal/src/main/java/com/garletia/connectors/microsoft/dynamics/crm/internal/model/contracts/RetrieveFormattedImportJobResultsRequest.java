package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request naming one import job by id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveFormattedImportJobResultsRequest", propOrder = {
        "importJobId"
})
public class RetrieveFormattedImportJobResultsRequest
        extends OrganizationRequest
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a null id omits the element.
    @XmlElement(name = "ImportJobId")
    protected Guid importJobId;

    /**
     * Obtiene el valor de la propiedad importJobId.
     *
     * @return possible object is
     * {@link Guid }
     */
    public Guid getImportJobId() {
        return importJobId;
    }

    /**
     * Define el valor de la propiedad importJobId.
     *
     * @param value allowed object is
     *              {@link Guid }
     */
    public void setImportJobId(Guid value) {
        this.importJobId = value;
    }

}
