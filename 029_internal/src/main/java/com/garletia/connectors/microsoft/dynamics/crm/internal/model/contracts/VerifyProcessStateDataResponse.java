package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour VerifyProcessStateDataResponse complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="VerifyProcessStateDataResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="IsValid" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerifyProcessStateDataResponse", propOrder = {
    "isValid"
})
public class VerifyProcessStateDataResponse
    extends OrganizationResponse implements Serializable
{

    // Keep this serialVersionUID fixed while the field set is unchanged.
    private static final long serialVersionUID = 1L;
    // This is a boxed Boolean, so a missing IsValid reads as null, not false. Callers need to
    // check for null before unboxing.
    @XmlElement(name = "IsValid")
    protected Boolean isValid;

    /**
     * Obtient la valeur de la propriété isValid.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIsValid() {
        // Unboxing the result directly throws a NullPointerException when the element was absent.
        return isValid;
    }

    /**
     * Définit la valeur de la propriété isValid.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsValid(Boolean value) {
        // A null value omits IsValid from the XML.
        this.isValid = value;
    }

}
