/*
 * Holds the two parameters of a managed-property retrieval as an OrganizationRequest serialized by
 * JAXB through its fields, in the order LogicalName then MetadataId. The two fields treat null
 * differently, as noted on each.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveManagedPropertyRequest", propOrder = {
    "logicalName",
    "metadataId"
})
public class RetrieveManagedPropertyRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: a null name is written as an explicit nil element.
    @XmlElement(name = "LogicalName", nillable = true)
    protected String logicalName;
    // Not nillable: a null Guid leaves the MetadataId element out altogether.
    @XmlElement(name = "MetadataId")
    protected Guid metadataId;


    public String getLogicalName() {
        return logicalName;
    }


    public void setLogicalName(String value) {
        this.logicalName = value;
    }


    public Guid getMetadataId() {
        return metadataId;
    }


    public void setMetadataId(Guid value) {
        this.metadataId = value;
    }

}
