package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtDateTimeMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtDateTimeMetadata", propOrder = { "dateDay", "dateFormat", "dateMonth", "dateYear",
    "maxDateLabelId", "timeFormat", "timeHours", "timeMinute", "timeSeconds", "timeSeparator", "timeZonePreference" })
public class EdtDateTimeMetadata extends EdtMetadata implements Serializable {

  // Changing this version makes older serialized forms unreadable.
  private static final long serialVersionUID = 1L;

  // The date fields repeat EdtDateMetadata's because this class extends EdtMetadata, not
  // EdtDateMetadata; an instanceof check for EdtDateMetadata will not match a date-time value.
  @XmlElement(name = "DateDay")
  protected DateDay dateDay;
  @XmlElement(name = "DateFormat")
  protected DateFormat dateFormat;
  @XmlElement(name = "DateMonth")
  protected DateMonth dateMonth;
  @XmlElement(name = "DateYear")
  protected DateYear dateYear;
  // An explicit nil and a missing element both end up as null.
  @XmlElement(name = "MaxDateLabelId", nillable = true)
  protected String maxDateLabelId;
  // The time fields follow the date fields in propOrder, so marshalled XML keeps this element
  // sequence; reordering the propOrder list changes the output.
  @XmlElement(name = "TimeFormat")
  protected TimeFormat timeFormat;
  // Hours, minutes and seconds share the tri-state AutoNoYes type rather than a boolean, so null,
  // auto, no and yes are four separate cases.
  @XmlElement(name = "TimeHours")
  protected AutoNoYes timeHours;
  @XmlElement(name = "TimeMinute")
  protected AutoNoYes timeMinute;
  @XmlElement(name = "TimeSeconds")
  protected AutoNoYes timeSeconds;
  @XmlElement(name = "TimeSeparator")
  protected TimeSeparator timeSeparator;
  @XmlElement(name = "TimeZonePreference")
  protected TimeZonePreference timeZonePreference;

  /**
   * Gets the value of the dateDay property.
   * 
   * @return possible object is {@link DateDay }
   * 
   */
  public DateDay getDateDay() {
    // May be null if the server omitted the element.
    return dateDay;
  }

  /**
   * Sets the value of the dateDay property.
   * 
   * @param value allowed object is {@link DateDay }
   * 
   */
  public void setDateDay(DateDay value) {
    this.dateDay = value;
  }

  /**
   * Gets the value of the dateFormat property.
   * 
   * @return possible object is {@link DateFormat }
   * 
   */
  public DateFormat getDateFormat() {
    return dateFormat;
  }

  /**
   * Sets the value of the dateFormat property.
   * 
   * @param value allowed object is {@link DateFormat }
   * 
   */
  public void setDateFormat(DateFormat value) {
    this.dateFormat = value;
  }

  /**
   * Gets the value of the dateMonth property.
   * 
   * @return possible object is {@link DateMonth }
   * 
   */
  public DateMonth getDateMonth() {
    return dateMonth;
  }

  /**
   * Sets the value of the dateMonth property.
   * 
   * @param value allowed object is {@link DateMonth }
   * 
   */
  public void setDateMonth(DateMonth value) {
    this.dateMonth = value;
  }

  /**
   * Gets the value of the dateYear property.
   * 
   * @return possible object is {@link DateYear }
   * 
   */
  public DateYear getDateYear() {
    return dateYear;
  }

  /**
   * Sets the value of the dateYear property.
   * 
   * @param value allowed object is {@link DateYear }
   * 
   */
  public void setDateYear(DateYear value) {
    this.dateYear = value;
  }

  /**
   * Gets the value of the maxDateLabelId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getMaxDateLabelId() {
    return maxDateLabelId;
  }

  /**
   * Sets the value of the maxDateLabelId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setMaxDateLabelId(String value) {
    this.maxDateLabelId = value;
  }

  /**
   * Gets the value of the timeFormat property.
   * 
   * @return possible object is {@link TimeFormat }
   * 
   */
  public TimeFormat getTimeFormat() {
    return timeFormat;
  }

  /**
   * Sets the value of the timeFormat property.
   * 
   * @param value allowed object is {@link TimeFormat }
   * 
   */
  public void setTimeFormat(TimeFormat value) {
    this.timeFormat = value;
  }

  /**
   * Gets the value of the timeHours property.
   * 
   * @return possible object is {@link AutoNoYes }
   * 
   */
  public AutoNoYes getTimeHours() {
    return timeHours;
  }

  /**
   * Sets the value of the timeHours property.
   * 
   * @param value allowed object is {@link AutoNoYes }
   * 
   */
  public void setTimeHours(AutoNoYes value) {
    this.timeHours = value;
  }

  /**
   * Gets the value of the timeMinute property.
   * 
   * @return possible object is {@link AutoNoYes }
   * 
   */
  public AutoNoYes getTimeMinute() {
    return timeMinute;
  }

  /**
   * Sets the value of the timeMinute property.
   * 
   * @param value allowed object is {@link AutoNoYes }
   * 
   */
  public void setTimeMinute(AutoNoYes value) {
    this.timeMinute = value;
  }

  /**
   * Gets the value of the timeSeconds property.
   * 
   * @return possible object is {@link AutoNoYes }
   * 
   */
  public AutoNoYes getTimeSeconds() {
    return timeSeconds;
  }

  /**
   * Sets the value of the timeSeconds property.
   * 
   * @param value allowed object is {@link AutoNoYes }
   * 
   */
  public void setTimeSeconds(AutoNoYes value) {
    this.timeSeconds = value;
  }

  /**
   * Gets the value of the timeSeparator property.
   * 
   * @return possible object is {@link TimeSeparator }
   * 
   */
  public TimeSeparator getTimeSeparator() {
    return timeSeparator;
  }

  /**
   * Sets the value of the timeSeparator property.
   * 
   * @param value allowed object is {@link TimeSeparator }
   * 
   */
  public void setTimeSeparator(TimeSeparator value) {
    this.timeSeparator = value;
  }

  /**
   * Gets the value of the timeZonePreference property.
   * 
   * @return possible object is {@link TimeZonePreference }
   * 
   */
  public TimeZonePreference getTimeZonePreference() {
    return timeZonePreference;
  }

  /**
   * Sets the value of the timeZonePreference property.
   * 
   * @param value allowed object is {@link TimeZonePreference }
   * 
   */
  public void setTimeZonePreference(TimeZonePreference value) {
    this.timeZonePreference = value;
  }

}
