/*
 * Holds a calendar Guid and a start and end time for a calendar-expansion request on an
 * OrganizationRequest subclass. JAXB binds the fields directly, not through the setters, and
 * writes them in the propOrder sequence CalendarId, End, Start.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ExpandCalendarRequest",
    propOrder = {"calendarId", "end", "start"}
)
public class ExpandCalendarRequest extends OrganizationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @XmlElement(name = "CalendarId")
  protected Guid calendarId;

  // XmlSchemaType dateTime makes JAXB write this XMLGregorianCalendar as an xs:dateTime value.
  // Start is mapped the same way. A null value leaves the End element out, because it is not
  // nillable.
  @XmlElement(name = "End")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar end;

  @XmlElement(name = "Start")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar start;

  public Guid getCalendarId() {
    return calendarId;
  }

  public void setCalendarId(Guid value) {
    calendarId = value;
  }

  public XMLGregorianCalendar getEnd() {
    return end;
  }

  public void setEnd(XMLGregorianCalendar value) {
    end = value;
  }

  public XMLGregorianCalendar getStart() {
    return start;
  }

  public void setStart(XMLGregorianCalendar value) {
    start = value;
  }
}
