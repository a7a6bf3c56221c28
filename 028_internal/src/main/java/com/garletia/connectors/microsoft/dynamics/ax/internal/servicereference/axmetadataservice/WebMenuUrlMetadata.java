package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WebMenuUrlMetadata complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WebMenuUrlMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}WebMenuItemMetadata">
 *       &lt;sequence>
 *         &lt;element name="Address" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="CloseDialogBehavior" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}WebCloseDialogBehavior" minOccurs="0"/>
 *         &lt;element name="HideActionPane" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsHomepage" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="PageDefinition" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="WindowMode" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}WebWindowMode" minOccurs="0"/>
 *         &lt;element name="WindowParameters" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="WindowSize" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}WebWindowSize" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "WebMenuUrlMetadata",
    propOrder = {"address", "closeDialogBehavior", "hideActionPane", "isHomepage", "pageDefinition", "windowMode",
        "windowParameters", "windowSize"})
public class WebMenuUrlMetadata extends WebMenuItemMetadata implements Serializable {

  // serialVersionUID stays 1 like its base class; both must be considered when fields change.
  private static final long serialVersionUID = 1L;
  // Address is nillable, so null may come from an xsi:nil element as well as a missing one.
  @XmlElement(name = "Address", nillable = true)
  protected String address;
  // propOrder here lists only this subclass's fields; the inherited ones are written first, in the
  // base class order.
  @XmlElement(name = "CloseDialogBehavior")
  protected WebCloseDialogBehavior closeDialogBehavior;
  @XmlElement(name = "HideActionPane")
  protected Boolean hideActionPane;
  // The getter for isHomepage is isIsHomepage, the doubled prefix JAXB produces for an "is"
  // property name.
  @XmlElement(name = "IsHomepage")
  protected Boolean isHomepage;
  @XmlElement(name = "PageDefinition", nillable = true)
  protected String pageDefinition;
  @XmlElement(name = "WindowMode")
  protected WebWindowMode windowMode;
  @XmlElement(name = "WindowParameters", nillable = true)
  protected String windowParameters;
  @XmlElement(name = "WindowSize")
  protected WebWindowSize windowSize;

  /**
   * Gets the value of the address property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAddress() {
    return address;
  }

  /**
   * Sets the value of the address property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setAddress(String value) {
    this.address = value;
  }

  /**
   * Gets the value of the closeDialogBehavior property.
   * 
   * @return possible object is {@link WebCloseDialogBehavior }
   * 
   */
  public WebCloseDialogBehavior getCloseDialogBehavior() {
    return closeDialogBehavior;
  }

  /**
   * Sets the value of the closeDialogBehavior property.
   * 
   * @param value allowed object is {@link WebCloseDialogBehavior }
   * 
   */
  public void setCloseDialogBehavior(WebCloseDialogBehavior value) {
    this.closeDialogBehavior = value;
  }

  /**
   * Gets the value of the hideActionPane property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isHideActionPane() {
    // Returns null when HideActionPane was not sent, so unboxing without a check can throw.
    return hideActionPane;
  }

  /**
   * Sets the value of the hideActionPane property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setHideActionPane(Boolean value) {
    this.hideActionPane = value;
  }

  /**
   * Gets the value of the isHomepage property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIsHomepage() {
    return isHomepage;
  }

  /**
   * Sets the value of the isHomepage property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setIsHomepage(Boolean value) {
    this.isHomepage = value;
  }

  /**
   * Gets the value of the pageDefinition property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPageDefinition() {
    return pageDefinition;
  }

  /**
   * Sets the value of the pageDefinition property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setPageDefinition(String value) {
    this.pageDefinition = value;
  }

  /**
   * Gets the value of the windowMode property.
   * 
   * @return possible object is {@link WebWindowMode }
   * 
   */
  public WebWindowMode getWindowMode() {
    // Null means WindowMode was absent; only the four listed strings map to constants.
    return windowMode;
  }

  /**
   * Sets the value of the windowMode property.
   * 
   * @param value allowed object is {@link WebWindowMode }
   * 
   */
  public void setWindowMode(WebWindowMode value) {
    this.windowMode = value;
  }

  /**
   * Gets the value of the windowParameters property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getWindowParameters() {
    return windowParameters;
  }

  /**
   * Sets the value of the windowParameters property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setWindowParameters(String value) {
    this.windowParameters = value;
  }

  /**
   * Gets the value of the windowSize property.
   * 
   * @return possible object is {@link WebWindowSize }
   * 
   */
  public WebWindowSize getWindowSize() {
    // Null means WindowSize was absent; only the five listed strings map to constants.
    return windowSize;
  }

  /**
   * Sets the value of the windowSize property.
   * 
   * @param value allowed object is {@link WebWindowSize }
   * 
   */
  public void setWindowSize(WebWindowSize value) {
    this.windowSize = value;
  }

}
