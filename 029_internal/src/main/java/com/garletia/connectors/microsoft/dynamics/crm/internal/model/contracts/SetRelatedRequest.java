package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ArrayOfEntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetRelatedRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetRelatedRequest", propOrder = {
    "target"
})
public class SetRelatedRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that serialized requests stay readable.
    private final static long serialVersionUID = 1L;
    // Because the element is nillable, a null target is still written as a Target element marked
    // xsi:nil rather than omitted. An empty ArrayOfEntityReference is a different value from null.
    @XmlElement(name = "Target", nillable = true)
    protected ArrayOfEntityReference target;

    /**
     * Obtém o valor da propriedade target.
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
     * Define o valor da propriedade target.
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
