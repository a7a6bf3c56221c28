package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportRecordsImportResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportRecordsImportResponse", propOrder = {
    "asyncOperationId"
})
public class ImportRecordsImportResponse
    extends OrganizationResponse
    implements Serializable
{

    // The serialVersionUID is fixed at 1L, so serialized responses stay compatible when fields
    // change.
    private final static long serialVersionUID = 1L;
    // AsyncOperationId is not nillable, so a reply without the element leaves asyncOperationId
    // null; callers must check for null before using it.
    @XmlElement(name = "AsyncOperationId")
    protected Guid asyncOperationId;

    /**
     * Gets the value of the asyncOperationId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getAsyncOperationId() {
        return asyncOperationId;
    }

    /**
     * Sets the value of the asyncOperationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setAsyncOperationId(Guid value) {
        this.asyncOperationId = value;
    }

}
