/*
 * Holds the local time produced by a UTC-to-local conversion, bound by JAXB to a single LocalTime
 * element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalTimeFromUtcTimeResponse", propOrder = {
    "localTime"
})
public class LocalTimeFromUtcTimeResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The value is read as xsd:dateTime into an XMLGregorianCalendar, which keeps whatever
    // timezone offset the XML carried. A missing element leaves the field null.
    @XmlElement(name = "LocalTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar localTime;

    public XMLGregorianCalendar getLocalTime() {
        return localTime;
    }

    public void setLocalTime(XMLGregorianCalendar value) {
        this.localTime = value;
    }

}
