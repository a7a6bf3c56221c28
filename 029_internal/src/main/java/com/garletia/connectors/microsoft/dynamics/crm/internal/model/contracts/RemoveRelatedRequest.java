package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ArrayOfEntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Target holds a list of entity references here, unlike the single reference in
 * RemoveParentRequest.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveRelatedRequest", propOrder = {
    "target"
})
public class RemoveRelatedRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null list becomes a nil Target element, which is different from sending an empty list.
    @XmlElement(name = "Target", nillable = true)
    protected ArrayOfEntityReference target;

    /**
     * Obtiene el valor de la propiedad target.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEntityReference }
     *     
     */
    public ArrayOfEntityReference getTarget() {
        return target;
    }

    /**
     * Define el valor de la propiedad target.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEntityReference }
     *     
     */
    public void setTarget(ArrayOfEntityReference value) {
        this.target = value;
    }

}
