/*
 * Carries a display text plus start and end times as a JAXB bean; the fields are read and written
 * directly and appear in the XML as DisplayText, End, Start, in that order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeInfo", propOrder = {"displayText", "end", "start"})
public class TimeInfo implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "DisplayText", nillable = true)
  protected String displayText;
  // Nillable: null marshals as a nil element; the setters store the given XMLGregorianCalendar
  // itself, and nothing checks that Start comes before End.
  @XmlElement(name = "End", nillable = true)
  protected XMLGregorianCalendar end;
  @XmlElement(name = "Start", nillable = true)
  protected XMLGregorianCalendar start;

  public String getDisplayText() {
    return displayText;
  }

  public void setDisplayText(String value) {
    this.displayText = value;
  }

  public XMLGregorianCalendar getEnd() {
    return end;
  }

  public void setEnd(XMLGregorianCalendar value) {
    this.end = value;
  }

  public XMLGregorianCalendar getStart() {
    return start;
  }

  public void setStart(XMLGregorianCalendar value) {
    this.start = value;
  }
}
