package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ProductId is written before SubstituteId. Both are the same Guid type, so passing them in the
 * wrong order goes unnoticed by the compiler.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveSubstituteProductRequest", propOrder = {
    "productId",
    "substituteId"
})
public class RemoveSubstituteProductRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ProductId")
    protected Guid productId;
    @XmlElement(name = "SubstituteId")
    protected Guid substituteId;

    /**
     * Obtiene el valor de la propiedad productId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getProductId() {
        return productId;
    }

    /**
     * Define el valor de la propiedad productId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setProductId(Guid value) {
        this.productId = value;
    }

    /**
     * Obtiene el valor de la propiedad substituteId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getSubstituteId() {
        return substituteId;
    }

    /**
     * Define el valor de la propiedad substituteId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setSubstituteId(Guid value) {
        this.substituteId = value;
    }

}
