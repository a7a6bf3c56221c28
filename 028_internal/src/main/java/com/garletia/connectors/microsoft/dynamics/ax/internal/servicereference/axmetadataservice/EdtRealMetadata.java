package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtRealMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtRealMetadata", propOrder = { "autoInsSeparator", "decimalSeparator", "formatMst", "isCurrency",
    "numberOfDecimals", "thousandSeparator" })
public class EdtRealMetadata extends EdtNumberMetadata implements Serializable {

  // The subclass keeps its own version, separate from EdtNumberMetadata's.
  private static final long serialVersionUID = 1L;

  // These elements come after all inherited EdtNumberMetadata elements in the XML, in this
  // propOrder.
  @XmlElement(name = "AutoInsSeparator")
  protected AutoNoYes autoInsSeparator;
  @XmlElement(name = "DecimalSeparator")
  protected DecimalSeparator decimalSeparator;
  @XmlElement(name = "FormatMst")
  protected AutoNoYes formatMst;
  // Boxed Boolean, so an absent element reads as null rather than false.
  @XmlElement(name = "IsCurrency")
  protected Boolean isCurrency;
  // Null when absent; check before unboxing into arithmetic.
  @XmlElement(name = "NumberOfDecimals")
  protected Integer numberOfDecimals;
  @XmlElement(name = "ThousandSeparator")
  protected ThousandSeparator thousandSeparator;

  /**
   * Gets the value of the autoInsSeparator property.
   * 
   * @return possible object is {@link AutoNoYes }
   * 
   */
  public AutoNoYes getAutoInsSeparator() {
    return autoInsSeparator;
  }

  /**
   * Sets the value of the autoInsSeparator property.
   * 
   * @param value allowed object is {@link AutoNoYes }
   * 
   */
  public void setAutoInsSeparator(AutoNoYes value) {
    this.autoInsSeparator = value;
  }

  /**
   * Gets the value of the decimalSeparator property.
   * 
   * @return possible object is {@link DecimalSeparator }
   * 
   */
  public DecimalSeparator getDecimalSeparator() {
    return decimalSeparator;
  }

  /**
   * Sets the value of the decimalSeparator property.
   * 
   * @param value allowed object is {@link DecimalSeparator }
   * 
   */
  public void setDecimalSeparator(DecimalSeparator value) {
    this.decimalSeparator = value;
  }

  /**
   * Gets the value of the formatMst property.
   * 
   * @return possible object is {@link AutoNoYes }
   * 
   */
  public AutoNoYes getFormatMst() {
    return formatMst;
  }

  /**
   * Sets the value of the formatMst property.
   * 
   * @param value allowed object is {@link AutoNoYes }
   * 
   */
  public void setFormatMst(AutoNoYes value) {
    this.formatMst = value;
  }

  /**
   * Gets the value of the isCurrency property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIsCurrency() {
    // The getter uses the is prefix on the property, giving isIsCurrency; it returns null when the
    // element was missing.
    return isCurrency;
  }

  /**
   * Sets the value of the isCurrency property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setIsCurrency(Boolean value) {
    this.isCurrency = value;
  }

  /**
   * Gets the value of the numberOfDecimals property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getNumberOfDecimals() {
    return numberOfDecimals;
  }

  /**
   * Sets the value of the numberOfDecimals property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setNumberOfDecimals(Integer value) {
    this.numberOfDecimals = value;
  }

  /**
   * Gets the value of the thousandSeparator property.
   * 
   * @return possible object is {@link ThousandSeparator }
   * 
   */
  public ThousandSeparator getThousandSeparator() {
    return thousandSeparator;
  }

  /**
   * Sets the value of the thousandSeparator property.
   * 
   * @param value allowed object is {@link ThousandSeparator }
   * 
   */
  public void setThousandSeparator(ThousandSeparator value) {
    this.thousandSeparator = value;
  }

}
