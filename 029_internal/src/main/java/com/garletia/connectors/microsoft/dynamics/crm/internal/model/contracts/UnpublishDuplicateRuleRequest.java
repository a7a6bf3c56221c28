package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour UnpublishDuplicateRuleRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="UnpublishDuplicateRuleRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="DuplicateRuleId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnpublishDuplicateRuleRequest", propOrder = {
    "duplicateRuleId"
})
public class UnpublishDuplicateRuleRequest
    extends OrganizationRequest implements Serializable
{

    // Keep this serialVersionUID unchanged unless the serialized fields of this class actually
    // change.
    private static final long serialVersionUID = 1L;
    // The element name has to match the schema's DuplicateRuleId. The element is not nillable, so
    // a null id is omitted from the XML rather than written as nil.
    @XmlElement(name = "DuplicateRuleId")
    protected Guid duplicateRuleId;

    /**
     * Obtient la valeur de la propriété duplicateRuleId.
     * 
     * @return
     *     possible object is
     *     {@link Guid}
     *     
     */
    public Guid getDuplicateRuleId() {
        // Returns null when no id was set or the element was absent, which minOccurs 0 allows.
        return duplicateRuleId;
    }

    /**
     * Définit la valeur de la propriété duplicateRuleId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid}
     *     
     */
    public void setDuplicateRuleId(Guid value) {
        // The reference is stored as given with no check; setting null removes the element on
        // output.
        this.duplicateRuleId = value;
    }

}
