package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour WhoAmIResponse complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="WhoAmIResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="BusinessUnitId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="OrganizationId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="UserId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WhoAmIResponse", propOrder = {
    "businessUnitId",
    "organizationId",
    "userId"
})
public class WhoAmIResponse
    extends OrganizationResponse implements Serializable
{

    // Keep this serialVersionUID unchanged while the three fields stay the same.
    private static final long serialVersionUID = 1L;
    // None of the three ids is nillable, so each one is omitted when null. Their wire order
    // follows propOrder: BusinessUnitId, then OrganizationId, then UserId.
    @XmlElement(name = "BusinessUnitId")
    protected Guid businessUnitId;
    // Reordering the field declarations does not change the XML order; propOrder alone decides it.
    @XmlElement(name = "OrganizationId")
    protected Guid organizationId;
    // This UserId is a separate field from the one in UpdateUserSettingsSystemUserRequest, even
    // though the element name is the same.
    @XmlElement(name = "UserId")
    protected Guid userId;

    /**
     * Obtient la valeur de la propriété businessUnitId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getBusinessUnitId() {
        // Returns null if BusinessUnitId was missing from the response.
        return businessUnitId;
    }

    /**
     * Définit la valeur de la propriété businessUnitId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setBusinessUnitId(Guid value) {
        // The value is stored by reference.
        this.businessUnitId = value;
    }

    /**
     * Obtient la valeur de la propriété organizationId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getOrganizationId() {
        // Returns null if OrganizationId was missing.
        return organizationId;
    }

    /**
     * Définit la valeur de la propriété organizationId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setOrganizationId(Guid value) {
        // The value is stored by reference.
        this.organizationId = value;
    }

    /**
     * Obtient la valeur de la propriété userId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getUserId() {
        // Returns null if UserId was missing.
        return userId;
    }

    /**
     * Définit la valeur de la propriété userId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setUserId(Guid value) {
        // The value is stored by reference.
        this.userId = value;
    }

}
