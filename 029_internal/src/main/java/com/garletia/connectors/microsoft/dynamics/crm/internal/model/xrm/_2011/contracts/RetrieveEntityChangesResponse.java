/*
 * Holds the reply to an entity-changes retrieval as an OrganizationResponse with a single
 * EntityChanges element, which JAXB binds directly to the field. The payload type comes from the
 * _7_1 contracts package, while the request uses only types from this package.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.BusinessEntityChanges;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveEntityChangesResponse", propOrder = {
    "entityChanges"
})
public class RetrieveEntityChangesResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a nil element in the reply leaves this null and the getter returns null.
    @XmlElement(name = "EntityChanges", nillable = true)
    protected BusinessEntityChanges entityChanges;


    public BusinessEntityChanges getEntityChanges() {
        return entityChanges;
    }


    public void setEntityChanges(BusinessEntityChanges value) {
        this.entityChanges = value;
    }

}
