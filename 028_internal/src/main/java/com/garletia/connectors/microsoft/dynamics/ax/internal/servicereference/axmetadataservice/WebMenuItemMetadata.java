package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WebMenuItemMetadata complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WebMenuItemMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="ConfigurationKey" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="ConfigurationKeyId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="CountryConfigurationKey" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="HelpLabelId" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="ImageLocation" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}ImageLocationType" minOccurs="0"/>
 *         &lt;element name="IsBig" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsVisible" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="LabelId" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="MultiSelect" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="NeededAccessLevel" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}AccessType" minOccurs="0"/>
 *         &lt;element name="NeedsRecord" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="NormalImage" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="Parameters" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="SecurityKey" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="SecurityKeyId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="WebConfigurationKey" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="WebMenuItemType" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}WebMenuItemType" minOccurs="0"/>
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
    name = "WebMenuItemMetadata",
    propOrder = {"configurationKey", "configurationKeyId", "countryConfigurationKey", "helpLabelId", "imageLocation",
        "isBig", "isVisible", "labelId", "multiSelect", "name", "neededAccessLevel", "needsRecord", "normalImage",
        "parameters", "securityKey", "securityKeyId", "webConfigurationKey", "webMenuItemType"})
@XmlSeeAlso({WebMenuActionMetadata.class, WebMenuUrlMetadata.class})
public class WebMenuItemMetadata extends MetadataBase implements Serializable {

  // serialVersionUID is fixed at 1, so any change to the field set or types here must be weighed
  // against streams already written with this class.
  private static final long serialVersionUID = 1L;
  // Nillable string elements let null be written as an explicit xsi:nil element instead of being
  // dropped, which the schema's minOccurs of 0 also permits.
  @XmlElement(name = "ConfigurationKey", nillable = true)
  protected String configurationKey;
  // Wrapper types rather than primitives keep "element absent" distinct from zero, so an unset key
  // id stays null after unmarshalling.
  @XmlElement(name = "ConfigurationKeyId")
  protected Integer configurationKeyId;
  @XmlElement(name = "CountryConfigurationKey", nillable = true)
  protected String countryConfigurationKey;
  @XmlElement(name = "HelpLabelId", nillable = true)
  protected String helpLabelId;
  // A null enum here means the element was absent; an unknown text value from the service does not
  // map to any constant of the enum type.
  @XmlElement(name = "ImageLocation")
  protected ImageLocationType imageLocation;
  // Boolean wrappers keep three states: true, false, and absent. Callers unboxing the result of
  // isIsBig must handle null.
  @XmlElement(name = "IsBig")
  protected Boolean isBig;
  @XmlElement(name = "IsVisible")
  protected Boolean isVisible;
  @XmlElement(name = "LabelId", nillable = true)
  protected String labelId;
  @XmlElement(name = "MultiSelect")
  protected Boolean multiSelect;
  // Name is one of the nillable strings, so JAXB can produce null either from a missing element or
  // from an xsi:nil element.
  @XmlElement(name = "Name", nillable = true)
  protected String name;
  @XmlElement(name = "NeededAccessLevel")
  protected AccessType neededAccessLevel;
  @XmlElement(name = "NeedsRecord")
  protected Boolean needsRecord;
  @XmlElement(name = "NormalImage", nillable = true)
  protected String normalImage;
  @XmlElement(name = "Parameters", nillable = true)
  protected String parameters;
  @XmlElement(name = "SecurityKey", nillable = true)
  protected String securityKey;
  @XmlElement(name = "SecurityKeyId")
  protected Integer securityKeyId;
  @XmlElement(name = "WebConfigurationKey", nillable = true)
  protected String webConfigurationKey;
  // This field has the same name as the enum type it holds; the XML element name is fixed by the
  // annotation, not by the Java name.
  @XmlElement(name = "WebMenuItemType")
  protected WebMenuItemType webMenuItemType;

  /**
   * Gets the value of the configurationKey property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getConfigurationKey() {
    // Returns the stored reference directly; null when the element was missing or nil.
    return configurationKey;
  }

  /**
   * Sets the value of the configurationKey property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setConfigurationKey(String value) {
    this.configurationKey = value;
  }

  /**
   * Gets the value of the configurationKeyId property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getConfigurationKeyId() {
    return configurationKeyId;
  }

  /**
   * Sets the value of the configurationKeyId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setConfigurationKeyId(Integer value) {
    // Accepts null, which clears the value so the element is left out on marshalling.
    this.configurationKeyId = value;
  }

  /**
   * Gets the value of the countryConfigurationKey property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCountryConfigurationKey() {
    return countryConfigurationKey;
  }

  /**
   * Sets the value of the countryConfigurationKey property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setCountryConfigurationKey(String value) {
    this.countryConfigurationKey = value;
  }

  /**
   * Gets the value of the helpLabelId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getHelpLabelId() {
    return helpLabelId;
  }

  /**
   * Sets the value of the helpLabelId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setHelpLabelId(String value) {
    this.helpLabelId = value;
  }

  /**
   * Gets the value of the imageLocation property.
   * 
   * @return possible object is {@link ImageLocationType }
   * 
   */
  public ImageLocationType getImageLocation() {
    return imageLocation;
  }

  /**
   * Sets the value of the imageLocation property.
   * 
   * @param value allowed object is {@link ImageLocationType }
   * 
   */
  public void setImageLocation(ImageLocationType value) {
    this.imageLocation = value;
  }

  /**
   * Gets the value of the isBig property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIsBig() {
    // The getter is named isIsBig because JAXB prefixes "is" to the property name isBig; renaming
    // it would change the bean property JAXB expects.
    return isBig;
  }

  /**
   * Sets the value of the isBig property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setIsBig(Boolean value) {
    this.isBig = value;
  }

  /**
   * Gets the value of the isVisible property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIsVisible() {
    // isIsVisible follows the same doubled prefix as isIsBig and returns null when the flag was
    // not sent.
    return isVisible;
  }

  /**
   * Sets the value of the isVisible property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setIsVisible(Boolean value) {
    this.isVisible = value;
  }

  /**
   * Gets the value of the labelId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLabelId() {
    return labelId;
  }

  /**
   * Sets the value of the labelId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setLabelId(String value) {
    this.labelId = value;
  }

  /**
   * Gets the value of the multiSelect property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isMultiSelect() {
    // Returns the wrapper, so a missing MultiSelect element yields null, not false.
    return multiSelect;
  }

  /**
   * Sets the value of the multiSelect property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setMultiSelect(Boolean value) {
    this.multiSelect = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the neededAccessLevel property.
   * 
   * @return possible object is {@link AccessType }
   * 
   */
  public AccessType getNeededAccessLevel() {
    return neededAccessLevel;
  }

  /**
   * Sets the value of the neededAccessLevel property.
   * 
   * @param value allowed object is {@link AccessType }
   * 
   */
  public void setNeededAccessLevel(AccessType value) {
    this.neededAccessLevel = value;
  }

  /**
   * Gets the value of the needsRecord property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isNeedsRecord() {
    // Null means NeedsRecord was absent, which is not the same as false.
    return needsRecord;
  }

  /**
   * Sets the value of the needsRecord property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setNeedsRecord(Boolean value) {
    this.needsRecord = value;
  }

  /**
   * Gets the value of the normalImage property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getNormalImage() {
    return normalImage;
  }

  /**
   * Sets the value of the normalImage property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setNormalImage(String value) {
    this.normalImage = value;
  }

  /**
   * Gets the value of the parameters property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getParameters() {
    return parameters;
  }

  /**
   * Sets the value of the parameters property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setParameters(String value) {
    this.parameters = value;
  }

  /**
   * Gets the value of the securityKey property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getSecurityKey() {
    return securityKey;
  }

  /**
   * Sets the value of the securityKey property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setSecurityKey(String value) {
    this.securityKey = value;
  }

  /**
   * Gets the value of the securityKeyId property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getSecurityKeyId() {
    // A null return means no SecurityKeyId was sent; zero is a distinct, real value.
    return securityKeyId;
  }

  /**
   * Sets the value of the securityKeyId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setSecurityKeyId(Integer value) {
    this.securityKeyId = value;
  }

  /**
   * Gets the value of the webConfigurationKey property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getWebConfigurationKey() {
    return webConfigurationKey;
  }

  /**
   * Sets the value of the webConfigurationKey property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setWebConfigurationKey(String value) {
    this.webConfigurationKey = value;
  }

  /**
   * Gets the value of the webMenuItemType property.
   * 
   * @return possible object is {@link WebMenuItemType }
   * 
   */
  public WebMenuItemType getWebMenuItemType() {
    // Null when the element is absent; subclasses listed in XmlSeeAlso still carry this base
    // field.
    return webMenuItemType;
  }

  /**
   * Sets the value of the webMenuItemType property.
   * 
   * @param value allowed object is {@link WebMenuItemType }
   * 
   */
  public void setWebMenuItemType(WebMenuItemType value) {
    this.webMenuItemType = value;
  }

}
