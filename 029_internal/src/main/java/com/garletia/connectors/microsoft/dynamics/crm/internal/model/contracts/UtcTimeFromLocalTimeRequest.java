package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java pour UtcTimeFromLocalTimeRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="UtcTimeFromLocalTimeRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="LocalTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="TimeZoneCode" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UtcTimeFromLocalTimeRequest", propOrder = {
    "localTime",
    "timeZoneCode"
})
public class UtcTimeFromLocalTimeRequest
    extends OrganizationRequest implements Serializable
{

    // Keep this serialVersionUID fixed while the two fields are unchanged.
    private static final long serialVersionUID = 1L;
    // The XmlSchemaType annotation makes the calendar marshal as an xs:dateTime lexical value. The
    // element is not nillable, so a null value is omitted.
    @XmlElement(name = "LocalTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar localTime;
    // This is a boxed Integer rather than an int, so an absent TimeZoneCode reads as null instead
    // of zero.
    @XmlElement(name = "TimeZoneCode")
    protected Integer timeZoneCode;

    /**
     * Obtient la valeur de la propriété localTime.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLocalTime() {
        // Returns null if LocalTime was absent. Any timezone offset on the calendar is kept as
        // supplied.
        return localTime;
    }

    /**
     * Définit la valeur de la propriété localTime.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLocalTime(XMLGregorianCalendar value) {
        // The calendar is mutable and stored by reference, so later edits to it change this
        // request.
        this.localTime = value;
    }

    /**
     * Obtient la valeur de la propriété timeZoneCode.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTimeZoneCode() {
        // Null means the code was not sent; no range check is made here.
        return timeZoneCode;
    }

    /**
     * Définit la valeur de la propriété timeZoneCode.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTimeZoneCode(Integer value) {
        // A null value omits TimeZoneCode from the XML.
        this.timeZoneCode = value;
    }

}
