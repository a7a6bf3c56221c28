/*
 * Returns a single Guid identifier from a compound create, mapped by JAXB onto an
 * OrganizationResponse subclass with one Id element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompoundCreateResponse", propOrder = {
    "id"
})
public class CompoundCreateResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a reply lacking Id leaves this null rather than holding an empty Guid.
    @XmlElement(name = "Id")
    protected Guid id;

    public Guid getId() {
        return id;
    }

    public void setId(Guid value) {
        this.id = value;
    }

}
