package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for KanbanOverviewQueryBuilderArgs complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="KanbanOverviewQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmActiveDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="parmQueryArgs" type="{http://microsoft.com/wsdl/types/}ArrayOfanyType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KanbanOverviewQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
    "parmActiveDateTime",
    "parmQueryArgs"
})
public class KanbanOverviewQueryBuilderArgs
    extends QueryBuilderArgs
    implements Serializable
{

    // Fixed serial version for Serializable compatibility.
    private static final long serialVersionUID = 1L;
    // XMLGregorianCalendar keeps the timezone only if one was set. A value without a timezone is
    // sent without an offset.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar parmActiveDateTime;
    // A null value here is sent as an explicit nil element.
    @XmlElement(nillable = true)
    protected ArrayOfanyType parmQueryArgs;

    /**
     * Gets the value of the parmActiveDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getParmActiveDateTime() {
        // This returns the stored calendar object itself, so changing it afterwards changes what
        // gets marshalled.
        return parmActiveDateTime;
    }

    /**
     * Sets the value of the parmActiveDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setParmActiveDateTime(XMLGregorianCalendar value) {
        this.parmActiveDateTime = value;
    }

    /**
     * Gets the value of the parmQueryArgs property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfanyType }
     *     
     */
    public ArrayOfanyType getParmQueryArgs() {
        return parmQueryArgs;
    }

    /**
     * Sets the value of the parmQueryArgs property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfanyType }
     *     
     */
    public void setParmQueryArgs(ArrayOfanyType value) {
        this.parmQueryArgs = value;
    }

}
