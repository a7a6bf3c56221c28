package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * KitId is written before ProductId, following propOrder. Both are non-nillable, so a null value
 * is left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveProductFromKitRequest", propOrder = {
    "kitId",
    "productId"
})
public class RemoveProductFromKitRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both ids use the same Guid type, so swapping them compiles fine; only the element names tell
    // them apart.
    @XmlElement(name = "KitId")
    protected Guid kitId;
    @XmlElement(name = "ProductId")
    protected Guid productId;

    /**
     * Obtiene el valor de la propiedad kitId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getKitId() {
        return kitId;
    }

    /**
     * Define el valor de la propiedad kitId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setKitId(Guid value) {
        this.kitId = value;
    }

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

}
