package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour UpdateProductPropertiesRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="UpdateProductPropertiesRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="PropertyInstanceList" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityCollection" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateProductPropertiesRequest", propOrder = {
    "propertyInstanceList"
})
public class UpdateProductPropertiesRequest
    extends OrganizationRequest implements Serializable
{

    // Keep this serialVersionUID fixed while the field set stays the same, or stored instances
    // stop deserializing.
    private static final long serialVersionUID = 1L;
    // Because the element is nillable, a null list is marshalled as an empty PropertyInstanceList
    // element marked xsi:nil rather than being left out. Both a nil element and an absent one read
    // back as null.
    @XmlElement(name = "PropertyInstanceList", nillable = true)
    protected EntityCollection propertyInstanceList;

    /**
     * Obtient la valeur de la propriété propertyInstanceList.
     * 
     * @return
     *     possible object is
     *     {@link EntityCollection }
     *     
     */
    public EntityCollection getPropertyInstanceList() {
        // Returns null both when the element was absent and when it was sent as nil, so callers
        // cannot tell the two apart.
        return propertyInstanceList;
    }

    /**
     * Définit la valeur de la propriété propertyInstanceList.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityCollection }
     *     
     */
    public void setPropertyInstanceList(EntityCollection value) {
        // The collection object is stored by reference, so changes made to it after this call are
        // visible in the request.
        this.propertyInstanceList = value;
    }

}
