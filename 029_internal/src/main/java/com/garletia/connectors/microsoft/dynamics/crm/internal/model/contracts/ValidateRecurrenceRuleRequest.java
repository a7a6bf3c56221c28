package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour ValidateRecurrenceRuleRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="ValidateRecurrenceRuleRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Target" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidateRecurrenceRuleRequest", propOrder = {
    "target"
})
public class ValidateRecurrenceRuleRequest
    extends OrganizationRequest implements Serializable
{

    // Keep this serialVersionUID fixed while the field set is unchanged.
    private static final long serialVersionUID = 1L;
    // Target is nillable, so a null entity is written as xsi:nil rather than dropped.
    @XmlElement(name = "Target", nillable = true)
    protected Entity target;

    /**
     * Obtient la valeur de la propriété target.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getTarget() {
        // Returns null if Target was absent or sent as nil.
        return target;
    }

    /**
     * Définit la valeur de la propriété target.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setTarget(Entity value) {
        // The entity is stored by reference and is not copied.
        this.target = value;
    }

}
