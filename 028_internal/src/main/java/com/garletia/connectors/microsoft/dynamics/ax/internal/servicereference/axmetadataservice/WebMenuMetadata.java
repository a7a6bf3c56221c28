package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WebMenuMetadata complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WebMenuMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="Children" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}ArrayOfWebMenuMetadata" minOccurs="0"/>
 *         &lt;element name="ConfigurationKey" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="ConfigurationKeyId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="HighlightSelected" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsVisible" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="LabelId" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="NeededAccessLevel" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}AccessType" minOccurs="0"/>
 *         &lt;element name="Parameters" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="Path" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="SecurityKey" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="SecurityKeyId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="SetCompany" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ShowParentModule" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="WebMenuItem" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}WebMenuItemMetadata" minOccurs="0"/>
 *         &lt;element name="WebMenuItemName" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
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
    name = "WebMenuMetadata",
    propOrder = {"children", "configurationKey", "configurationKeyId", "highlightSelected", "isVisible", "labelId",
        "name", "neededAccessLevel", "parameters", "path", "securityKey", "securityKeyId", "setCompany",
        "showParentModule", "webMenuItem", "webMenuItemName", "webMenuItemType"})
public class WebMenuMetadata extends MetadataBase implements Serializable {

  // serialVersionUID is 1 here too; changes to the fields affect compatibility of serialized
  // menus.
  private static final long serialVersionUID = 1L;
  // Children nests further WebMenuMetadata entries through the array wrapper, so a menu is a tree
  // of unbounded depth. Null means no Children element was sent.
  @XmlElement(name = "Children", nillable = true)
  protected ArrayOfWebMenuMetadata children;
  @XmlElement(name = "ConfigurationKey", nillable = true)
  protected String configurationKey;
  @XmlElement(name = "ConfigurationKeyId")
  protected Integer configurationKeyId;
  @XmlElement(name = "HighlightSelected")
  protected Boolean highlightSelected;
  // Wrapper Boolean so that an absent IsVisible stays null rather than becoming false.
  @XmlElement(name = "IsVisible")
  protected Boolean isVisible;
  @XmlElement(name = "LabelId", nillable = true)
  protected String labelId;
  @XmlElement(name = "Name", nillable = true)
  protected String name;
  @XmlElement(name = "NeededAccessLevel")
  protected AccessType neededAccessLevel;
  @XmlElement(name = "Parameters", nillable = true)
  protected String parameters;
  @XmlElement(name = "Path", nillable = true)
  protected String path;
  @XmlElement(name = "SecurityKey", nillable = true)
  protected String securityKey;
  @XmlElement(name = "SecurityKeyId")
  protected Integer securityKeyId;
  // The field named setCompany produces a setter called setSetCompany, following JAXB's naming for
  // the property setCompany.
  @XmlElement(name = "SetCompany")
  protected Boolean setCompany;
  @XmlElement(name = "ShowParentModule")
  protected Boolean showParentModule;
  // Holds the full item metadata, which may unmarshal as a WebMenuUrlMetadata or
  // WebMenuActionMetadata through the base class's XmlSeeAlso.
  @XmlElement(name = "WebMenuItem", nillable = true)
  protected WebMenuItemMetadata webMenuItem;
  // The name and the type are stored apart from the webMenuItem object, so nothing here keeps them
  // consistent with it.
  @XmlElement(name = "WebMenuItemName", nillable = true)
  protected String webMenuItemName;
  @XmlElement(name = "WebMenuItemType")
  protected WebMenuItemType webMenuItemType;

  /**
   * Gets the value of the children property.
   * 
   * @return possible object is {@link ArrayOfWebMenuMetadata }
   * 
   */
  public ArrayOfWebMenuMetadata getChildren() {
    // Returns the array wrapper itself, not a copy; changes through it change this menu.
    return children;
  }

  /**
   * Sets the value of the children property.
   * 
   * @param value allowed object is {@link ArrayOfWebMenuMetadata }
   * 
   */
  public void setChildren(ArrayOfWebMenuMetadata value) {
    this.children = value;
  }

  /**
   * Gets the value of the configurationKey property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getConfigurationKey() {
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
    // Null means ConfigurationKeyId was absent, as distinct from zero.
    return configurationKeyId;
  }

  /**
   * Sets the value of the configurationKeyId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setConfigurationKeyId(Integer value) {
    this.configurationKeyId = value;
  }

  /**
   * Gets the value of the highlightSelected property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isHighlightSelected() {
    return highlightSelected;
  }

  /**
   * Sets the value of the highlightSelected property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setHighlightSelected(Boolean value) {
    this.highlightSelected = value;
  }

  /**
   * Gets the value of the isVisible property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIsVisible() {
    // The name isIsVisible comes from the property isVisible with JAXB's "is" getter prefix.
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
   * Gets the value of the path property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPath() {
    return path;
  }

  /**
   * Sets the value of the path property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setPath(String value) {
    this.path = value;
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
   * Gets the value of the setCompany property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isSetCompany() {
    // isSetCompany reads the setCompany flag; null when the element was missing.
    return setCompany;
  }

  /**
   * Sets the value of the setCompany property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setSetCompany(Boolean value) {
    // The doubled "set" is the standard setter prefix on the property setCompany.
    this.setCompany = value;
  }

  /**
   * Gets the value of the showParentModule property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isShowParentModule() {
    return showParentModule;
  }

  /**
   * Sets the value of the showParentModule property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setShowParentModule(Boolean value) {
    this.showParentModule = value;
  }

  /**
   * Gets the value of the webMenuItem property.
   * 
   * @return possible object is {@link WebMenuItemMetadata }
   * 
   */
  public WebMenuItemMetadata getWebMenuItem() {
    // May return a subclass instance chosen from the xsi:type in the XML.
    return webMenuItem;
  }

  /**
   * Sets the value of the webMenuItem property.
   * 
   * @param value allowed object is {@link WebMenuItemMetadata }
   * 
   */
  public void setWebMenuItem(WebMenuItemMetadata value) {
    this.webMenuItem = value;
  }

  /**
   * Gets the value of the webMenuItemName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getWebMenuItemName() {
    return webMenuItemName;
  }

  /**
   * Sets the value of the webMenuItemName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setWebMenuItemName(String value) {
    this.webMenuItemName = value;
  }

  /**
   * Gets the value of the webMenuItemType property.
   * 
   * @return possible object is {@link WebMenuItemType }
   * 
   */
  public WebMenuItemType getWebMenuItemType() {
    // Null when the element is absent.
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
