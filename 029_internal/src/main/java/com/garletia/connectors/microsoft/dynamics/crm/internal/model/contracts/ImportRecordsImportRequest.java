package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportRecordsImportRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportRecordsImportRequest", propOrder = {
    "importId"
})
public class ImportRecordsImportRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID is fixed at 1L, so serialized requests stay compatible when fields
    // change.
    private final static long serialVersionUID = 1L;
    // ImportId is not nillable, so a null importId leaves the element out of the request.
    @XmlElement(name = "ImportId")
    protected Guid importId;

    /**
     * Gets the value of the importId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getImportId() {
        return importId;
    }

    /**
     * Sets the value of the importId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setImportId(Guid value) {
        this.importId = value;
    }

}
