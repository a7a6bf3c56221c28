package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ProjResourceQueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ProjResourceQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmDataAreaId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmValidFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="parmValidTo" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjResourceQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
        "parmDataAreaId",
        "parmValidFrom",
        "parmValidTo"
})
public class ProjResourceQueryBuilderArgs
        extends QueryBuilderArgs
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Nillable, so null is sent as nil rather than omitted. The two date fields are not nillable,
    // so a null date drops the element altogether.
    @XmlElement(nillable = true)
    protected String parmDataAreaId;
    // Forces the xs:dateTime lexical form on marshalling. Without it, XMLGregorianCalendar would
    // be written from whichever fields are set, which might give a date-only or time-only form.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar parmValidFrom;
    // Same dateTime mapping as parmValidFrom. Nothing here checks that parmValidTo is later than
    // parmValidFrom; any ordering rule is left to the service.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar parmValidTo;

    /**
     * Gets the value of the parmDataAreaId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParmDataAreaId() {
        return parmDataAreaId;
    }

    /**
     * Sets the value of the parmDataAreaId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParmDataAreaId(String value) {
        this.parmDataAreaId = value;
    }

    /**
     * Gets the value of the parmValidFrom property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getParmValidFrom() {
        return parmValidFrom;
    }

    /**
     * Sets the value of the parmValidFrom property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setParmValidFrom(XMLGregorianCalendar value) {
        this.parmValidFrom = value;
    }

    /**
     * Gets the value of the parmValidTo property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getParmValidTo() {
        return parmValidTo;
    }

    /**
     * Sets the value of the parmValidTo property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setParmValidTo(XMLGregorianCalendar value) {
        this.parmValidTo = value;
    }

}
