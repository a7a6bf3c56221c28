package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportMappingsImportMapResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportMappingsImportMapResponse", propOrder = {
    "importMapId"
})
public class ImportMappingsImportMapResponse
    extends OrganizationResponse
    implements Serializable
{

    // The serialVersionUID is fixed at 1L, so serialized responses stay compatible when fields
    // change.
    private final static long serialVersionUID = 1L;
    // ImportMapId is not nillable, so when importMapId is null the element is left out of the XML.
    @XmlElement(name = "ImportMapId")
    protected Guid importMapId;

    /**
     * Gets the value of the importMapId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getImportMapId() {
        return importMapId;
    }

    /**
     * Sets the value of the importMapId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setImportMapId(Guid value) {
        this.importMapId = value;
    }

}
