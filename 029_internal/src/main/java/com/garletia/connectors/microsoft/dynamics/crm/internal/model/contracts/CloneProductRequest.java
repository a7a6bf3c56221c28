/*
 * Wraps the EntityReference naming the product to copy in a JAXB-mapped OrganizationRequest with a
 * single Source element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloneProductRequest", propOrder = {
    "source"
})
public class CloneProductRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: leaving this null still writes a Source element, marked nil, rather than dropping
    // it.
    @XmlElement(name = "Source", nillable = true)
    protected EntityReference source;

    public EntityReference getSource() {
        return source;
    }

    public void setSource(EntityReference value) {
        this.source = value;
    }

}
