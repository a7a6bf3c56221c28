package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the CreateActivitiesListResponse schema type, which carries one optional
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateActivitiesListResponse", propOrder = {
    "bulkOperationId"
})
public class CreateActivitiesListResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Maps to "BulkOperationId"; the value is null when the element is absent from the response.
    @XmlElement(name = "BulkOperationId")
    protected Guid bulkOperationId;

    /**
     * Ruft den Wert der bulkOperationId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getBulkOperationId() {
        return bulkOperationId;
    }

    /**
     * Legt den Wert der bulkOperationId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setBulkOperationId(Guid value) {
        this.bulkOperationId = value;
    }

}
