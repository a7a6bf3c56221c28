package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtNumberMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtNumberMetadata", propOrder = { "allowNegative", "displaceNegative", "rotateSign", "showZero",
    "signDisplay" })
@XmlSeeAlso({ EdtRealMetadata.class })
public class EdtNumberMetadata extends EdtMetadata implements Serializable {

  // Changing this version breaks reading of earlier serialized instances, including those of
  // EdtRealMetadata.
  private static final long serialVersionUID = 1L;

  // AutoNoYes is tri-state, and null adds a fourth case for an omitted element.
  @XmlElement(name = "AllowNegative")
  protected AutoNoYes allowNegative;
  // Unlike its neighbours this is an Integer, not AutoNoYes; null means the element was absent.
  @XmlElement(name = "DisplaceNegative")
  protected Integer displaceNegative;
  @XmlElement(name = "RotateSign")
  protected AutoNoYes rotateSign;
  @XmlElement(name = "ShowZero")
  protected AutoNoYes showZero;
  @XmlElement(name = "SignDisplay")
  protected SignDisplay signDisplay;

  /**
   * Gets the value of the allowNegative property.
   * 
   * @return possible object is {@link AutoNoYes }
   * 
   */
  public AutoNoYes getAllowNegative() {
    return allowNegative;
  }

  /**
   * Sets the value of the allowNegative property.
   * 
   * @param value allowed object is {@link AutoNoYes }
   * 
   */
  public void setAllowNegative(AutoNoYes value) {
    this.allowNegative = value;
  }

  /**
   * Gets the value of the displaceNegative property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getDisplaceNegative() {
    // Unboxing a null result throws NullPointerException.
    return displaceNegative;
  }

  /**
   * Sets the value of the displaceNegative property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setDisplaceNegative(Integer value) {
    this.displaceNegative = value;
  }

  /**
   * Gets the value of the rotateSign property.
   * 
   * @return possible object is {@link AutoNoYes }
   * 
   */
  public AutoNoYes getRotateSign() {
    return rotateSign;
  }

  /**
   * Sets the value of the rotateSign property.
   * 
   * @param value allowed object is {@link AutoNoYes }
   * 
   */
  public void setRotateSign(AutoNoYes value) {
    this.rotateSign = value;
  }

  /**
   * Gets the value of the showZero property.
   * 
   * @return possible object is {@link AutoNoYes }
   * 
   */
  public AutoNoYes getShowZero() {
    return showZero;
  }

  /**
   * Sets the value of the showZero property.
   * 
   * @param value allowed object is {@link AutoNoYes }
   * 
   */
  public void setShowZero(AutoNoYes value) {
    this.showZero = value;
  }

  /**
   * Gets the value of the signDisplay property.
   * 
   * @return possible object is {@link SignDisplay }
   * 
   */
  public SignDisplay getSignDisplay() {
    return signDisplay;
  }

  /**
   * Sets the value of the signDisplay property.
   * 
   * @param value allowed object is {@link SignDisplay }
   * 
   */
  public void setSignDisplay(SignDisplay value) {
    this.signDisplay = value;
  }

}
