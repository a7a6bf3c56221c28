package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java pour UtcTimeFromLocalTimeResponse complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="UtcTimeFromLocalTimeResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="UtcTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UtcTimeFromLocalTimeResponse", propOrder = {
    "utcTime"
})
public class UtcTimeFromLocalTimeResponse
    extends OrganizationResponse implements Serializable
{

    // Keep this serialVersionUID unchanged while the single field stays the same.
    private static final long serialVersionUID = 1L;
    // The value marshals as xs:dateTime. The element is not nillable, so a null value is left out.
    @XmlElement(name = "UtcTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar utcTime;

    /**
     * Obtient la valeur de la propriété utcTime.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getUtcTime() {
        // Returns null if UtcTime was absent from the response; the calendar is returned by
        // reference.
        return utcTime;
    }

    /**
     * Définit la valeur de la propriété utcTime.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setUtcTime(XMLGregorianCalendar value) {
        // The calendar is stored by reference without copying.
        this.utcTime = value;
    }

}
