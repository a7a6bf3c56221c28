package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour UnlockSalesOrderPricingRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="UnlockSalesOrderPricingRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="SalesOrderId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnlockSalesOrderPricingRequest", propOrder = {
    "salesOrderId"
})
public class UnlockSalesOrderPricingRequest
    extends OrganizationRequest implements Serializable
{

    // Keep this serialVersionUID unchanged while the field set is unchanged, or previously
    // serialized instances will no longer deserialize.
    private static final long serialVersionUID = 1L;
    // The element name has to match the schema's SalesOrderId exactly. The element is not
    // nillable, so a null id is left out of the XML instead of being written as xsi:nil.
    @XmlElement(name = "SalesOrderId")
    protected Guid salesOrderId;

    /**
     * Obtient la valeur de la propriété salesOrderId.
     * 
     * @return
     *     possible object is
     *     {@link Guid}
     *     
     */
    public Guid getSalesOrderId() {
        // Returns null when the request was built without an id or the SalesOrderId element was
        // absent, since the schema gives it minOccurs 0.
        return salesOrderId;
    }

    /**
     * Définit la valeur de la propriété salesOrderId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid}
     *     
     */
    public void setSalesOrderId(Guid value) {
        // The value is stored by reference and is not validated; a null here drops the element on
        // marshalling.
        this.salesOrderId = value;
    }

}
