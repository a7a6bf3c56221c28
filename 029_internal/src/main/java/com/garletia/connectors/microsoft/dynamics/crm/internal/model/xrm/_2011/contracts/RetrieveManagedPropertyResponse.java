/*
 * Holds the reply to a managed-property retrieval as an OrganizationResponse with a single
 * ManagedPropertyMetadata element, bound by JAXB to the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.ManagedPropertyMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveManagedPropertyResponse", propOrder = {
    "managedPropertyMetadata"
})
public class RetrieveManagedPropertyResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a nil element in the reply unmarshals to null and the getter then returns null.
    @XmlElement(name = "ManagedPropertyMetadata", nillable = true)
    protected ManagedPropertyMetadata managedPropertyMetadata;


    public ManagedPropertyMetadata getManagedPropertyMetadata() {
        return managedPropertyMetadata;
    }


    public void setManagedPropertyMetadata(ManagedPropertyMetadata value) {
        this.managedPropertyMetadata = value;
    }

}
