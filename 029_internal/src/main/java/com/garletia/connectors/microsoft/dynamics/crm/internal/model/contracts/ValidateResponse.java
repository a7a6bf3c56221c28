package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour ValidateResponse complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="ValidateResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="Result" type="ArrayOfValidationResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidateResponse", propOrder = {
    "result"
})
public class ValidateResponse
    extends OrganizationResponse implements Serializable
{

    // Keep this serialVersionUID unchanged while the field stays the same.
    private static final long serialVersionUID = 1L;
    // ArrayOfValidationResult is a type from this package. The element is nillable, so null
    // round-trips as xsi:nil.
    @XmlElement(name = "Result", nillable = true)
    protected ArrayOfValidationResult result;

    /**
     * Obtient la valeur de la propriété result.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfValidationResult }
     *     
     */
    public ArrayOfValidationResult getResult() {
        // Returns null if no Result element came back or it was nil.
        return result;
    }

    /**
     * Définit la valeur de la propriété result.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfValidationResult }
     *     
     */
    public void setResult(ArrayOfValidationResult value) {
        // The value is stored by reference.
        this.result = value;
    }

}
