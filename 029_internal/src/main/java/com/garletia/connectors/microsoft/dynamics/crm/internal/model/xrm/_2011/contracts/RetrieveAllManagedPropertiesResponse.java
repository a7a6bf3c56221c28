/*
 * JAXB binding for the reply to the managed-properties request. Its only payload is an array
 * wrapper of managed property metadata, which JAXB fills from a nillable element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.ArrayOfManagedPropertyMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAllManagedPropertiesResponse", propOrder = {
		"managedPropertyMetadata"
})
public class RetrieveAllManagedPropertiesResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // An element marked nil and a missing element both leave this null, so callers should test it
    // before reading the array wrapper.
    @XmlElement(name = "ManagedPropertyMetadata", nillable = true)
    protected ArrayOfManagedPropertyMetadata managedPropertyMetadata;

    public ArrayOfManagedPropertyMetadata getManagedPropertyMetadata() {
        return managedPropertyMetadata;
    }

    
    public void setManagedPropertyMetadata(ArrayOfManagedPropertyMetadata value) {
        this.managedPropertyMetadata = value;
    }

}
