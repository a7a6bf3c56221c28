package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtDateMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtDateMetadata", propOrder = { "dateDay", "dateFormat", "dateMonth", "dateYear", "maxDateLabelId" })
public class EdtDateMetadata extends EdtMetadata implements Serializable {

  // Bumping this breaks Java deserialization of instances serialized earlier; the subclass keeps
  // its own version apart from EdtMetadata.
  private static final long serialVersionUID = 1L;

  // Field access means JAXB binds these fields directly, so the element names here must match the
  // schema even if a getter is renamed.
  @XmlElement(name = "DateDay")
  protected DateDay dateDay;
  @XmlElement(name = "DateFormat")
  protected DateFormat dateFormat;
  @XmlElement(name = "DateMonth")
  protected DateMonth dateMonth;
  @XmlElement(name = "DateYear")
  protected DateYear dateYear;
  // Nillable means an explicit xsi:nil element maps to null, the same as an absent one, so null
  // here does not tell which was sent.
  @XmlElement(name = "MaxDateLabelId", nillable = true)
  protected String maxDateLabelId;

  /**
   * Gets the value of the dateDay property.
   * 
   * @return possible object is {@link DateDay }
   * 
   */
  public DateDay getDateDay() {
    // Returns null when the element was absent; callers must check before use.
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

}
