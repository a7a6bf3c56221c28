package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type name in XmlType has to match the schema type the service expects for this request.
 * Renaming it breaks the binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetHeaderColumnsImportFileRequest", propOrder = {
    "importFileId"
})
public class GetHeaderColumnsImportFileRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This field is not nillable, so a null id is left out of the XML entirely instead of being
    // written as a nil element.
    @XmlElement(name = "ImportFileId")
    protected Guid importFileId;

    /**
     * Gets the value of the importFileId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getImportFileId() {
        return importFileId;
    }

    /**
     * Sets the value of the importFileId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setImportFileId(Guid value) {
        this.importFileId = value;
    }

}
