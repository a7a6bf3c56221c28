package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this type through its fields, not its getters, so renaming a field does not change
 * the XML. propOrder fixes the order in which the five child elements are written, and each entry
 * must match a field name here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtTimeMetadata", propOrder = { "timeFormat", "timeHours", "timeMinute", "timeSeconds", "timeSeparator" })
public class EdtTimeMetadata
    extends EdtMetadata
    implements Serializable
{

    // Bump this if the serialized field set changes, so that streams written by the old layout are
    // rejected instead of misread.
    private final static long serialVersionUID = 1L;
    // Element names are capitalized to match the service contract, while the Java fields are not;
    // the name attribute is what keeps them aligned.
    @XmlElement(name = "TimeFormat")
    protected TimeFormat timeFormat;
    // timeHours, timeMinute and timeSeconds share the AutoNoYes type. Any of them stays null when
    // its element is absent.
    @XmlElement(name = "TimeHours")
    protected AutoNoYes timeHours;
    @XmlElement(name = "TimeMinute")
    protected AutoNoYes timeMinute;
    @XmlElement(name = "TimeSeconds")
    protected AutoNoYes timeSeconds;
    // timeSeparator is the last element in propOrder, so it is marshalled after timeSeconds.
    @XmlElement(name = "TimeSeparator")
    protected TimeSeparator timeSeparator;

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

}
