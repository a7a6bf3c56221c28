/*
 * Returns an EntityReference to the newly created copy, bound by JAXB onto an OrganizationResponse
 * subclass with one ClonedProduct element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloneProductResponse", propOrder = {
    "clonedProduct"
})
public class CloneProductResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a reply that marks ClonedProduct as nil yields null here; callers should check
    // for null before using the reference.
    @XmlElement(name = "ClonedProduct", nillable = true)
    protected EntityReference clonedProduct;

    public EntityReference getClonedProduct() {
        return clonedProduct;
    }

    public void setClonedProduct(EntityReference value) {
        this.clonedProduct = value;
    }

}
