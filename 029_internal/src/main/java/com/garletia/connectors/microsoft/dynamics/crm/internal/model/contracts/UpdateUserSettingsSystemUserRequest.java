package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour UpdateUserSettingsSystemUserRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="UpdateUserSettingsSystemUserRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Settings" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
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
@XmlType(name = "UpdateUserSettingsSystemUserRequest", propOrder = {
    "settings",
    "userId"
})
public class UpdateUserSettingsSystemUserRequest
    extends OrganizationRequest implements Serializable
{

    // Keep this serialVersionUID unchanged while the two fields stay the same.
    private static final long serialVersionUID = 1L;
    // Settings is nillable, so null is written as xsi:nil. UserId below is not nillable, so a null
    // there is omitted instead; the two nulls reach the wire differently.
    @XmlElement(name = "Settings", nillable = true)
    protected Entity settings;
    // The propOrder on the class writes Settings before UserId. Renaming either field means
    // updating propOrder as well.
    @XmlElement(name = "UserId")
    protected Guid userId;

    /**
     * Obtient la valeur de la propriété settings.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getSettings() {
        // Returns null if the element was absent or was sent as nil.
        return settings;
    }

    /**
     * Définit la valeur de la propriété settings.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setSettings(Entity value) {
        // The entity is stored by reference and is not copied.
        this.settings = value;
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
        // Returns null when UserId was not supplied, since minOccurs is 0.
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
        // A null here makes the marshaller drop the UserId element entirely.
        this.userId = value;
    }

}
