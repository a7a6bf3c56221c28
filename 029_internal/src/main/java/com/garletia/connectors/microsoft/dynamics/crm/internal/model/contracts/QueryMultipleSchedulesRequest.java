package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for QueryMultipleSchedulesRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="QueryMultipleSchedulesRequest", propOrder = {"end", "resourceIds", "start", "timeCodes"})
public class QueryMultipleSchedulesRequest extends OrganizationRequest implements Serializable {
    // The serialized form relies on this fixed version number; changing it breaks Java
    // deserialization of instances written before the change.
    private static final long serialVersionUID = 1L;
    // Field access means JAXB reads this field directly, so the element name comes from the
    // annotation, not from the getter.
    @XmlElement(name = "End")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar end;
    // Nillable, so a null list is written as an element marked xsi:nil rather than being left out
    // of the message.
    @XmlElement(name = "ResourceIds", nillable = true)
    protected ArrayOfguid resourceIds;
    @XmlElement(name = "Start")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar start;
    // Also nillable: null is sent as an explicit nil element, unlike the start and end dates,
    // which are simply left out when null.
    @XmlElement(name = "TimeCodes", nillable = true)
    protected ArrayOfTimeCode timeCodes;

    /**
     * Gets the value of the end property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getEnd() {
        // Returns the held reference; a caller that mutates the calendar changes the request too.
        return end;
    }

    /**
     * Sets the value of the end property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setEnd(XMLGregorianCalendar value) {
        this.end = value;
    }

    /**
     * Gets the value of the resourceIds property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfguid }
     *
     */
    public ArrayOfguid getResourceIds() {
        return resourceIds;
    }

    /**
     * Sets the value of the resourceIds property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfguid }
     *
     */
    public void setResourceIds(ArrayOfguid value) {
        // Stores the list as given, with no copy and no null check; null yields the nil element.
        this.resourceIds = value;
    }

    /**
     * Gets the value of the start property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getStart() {
        return start;
    }

    /**
     * Sets the value of the start property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setStart(XMLGregorianCalendar value) {
        this.start = value;
    }

    /**
     * Gets the value of the timeCodes property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfTimeCode }
     *
     */
    public ArrayOfTimeCode getTimeCodes() {
        return timeCodes;
    }

    /**
     * Sets the value of the timeCodes property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfTimeCode }
     *
     */
    public void setTimeCodes(ArrayOfTimeCode value) {
        this.timeCodes = value;
    }

}
