/*
 * Carries an integer time zone code and a UTC timestamp for conversion to local time, marshalled
 * by JAXB with TimeZoneCode ahead of UtcTime.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalTimeFromUtcTimeRequest", propOrder = {
    "timeZoneCode",
    "utcTime"
})
public class LocalTimeFromUtcTimeRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "TimeZoneCode")
    protected Integer timeZoneCode;
    // The schema type makes JAXB write the calendar in xsd:dateTime form exactly as it was set.
    // Nothing in this class shifts it to UTC, so the caller supplies a UTC value.
    @XmlElement(name = "UtcTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar utcTime;

    public Integer getTimeZoneCode() {
        return timeZoneCode;
    }

    public void setTimeZoneCode(Integer value) {
        this.timeZoneCode = value;
    }

    public XMLGregorianCalendar getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(XMLGregorianCalendar value) {
        this.utcTime = value;
    }

}
