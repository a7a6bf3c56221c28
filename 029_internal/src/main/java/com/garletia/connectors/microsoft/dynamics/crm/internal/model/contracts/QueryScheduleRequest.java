package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for QueryScheduleRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="QueryScheduleRequest", propOrder = {"end", "resourceId", "start", "timeCodes"})
public class QueryScheduleRequest extends OrganizationRequest implements Serializable {
    // Fixed version number used by Java serialization; keep it stable while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "End")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar end;
    // Not nillable, so a null resource id is left out of the message instead of being sent as nil.
    @XmlElement(name = "ResourceId")
    protected Guid resourceId;
    // Mapped to the XML Schema dateTime type; the calendar's own offset and precision are written
    // unchanged.
    @XmlElement(name = "Start")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar start;
    // Nillable: a null time-code list is sent as an explicit nil element.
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
     * Gets the value of the resourceId property.
     *
     * @return
     *     possible object is
     *     {@link Guid }
     *
     */
    public Guid getResourceId() {
        return resourceId;
    }

    /**
     * Sets the value of the resourceId property.
     *
     * @param value
     *     allowed object is
     *     {@link Guid }
     *
     */
    public void setResourceId(Guid value) {
        // Stores the reference as given, with no null check; null makes the ResourceId element
        // disappear.
        this.resourceId = value;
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
        // Start and end are stored independently; nothing here checks that start comes before end.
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
