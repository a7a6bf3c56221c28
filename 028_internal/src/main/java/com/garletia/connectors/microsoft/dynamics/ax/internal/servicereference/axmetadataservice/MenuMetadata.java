package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries must name the fields exactly. The order of the child elements on the wire
 * follows this list, and a renamed field left unlisted breaks context creation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuMetadata",
         propOrder = { "children", "configurationKey",
        		 "countryRegionCodes", "disabledImage",
        		 "disabledImageLocation", "imageLocation",
        		 "isVisible", "labelId",
        		 "menuItem", "menuItemName",
        		 "menuItemType", "name",
        		 "neededAccessLevel", "parameters",
        		 "path", "securityKey",
        		 "securityKeyId", "setCompany",
        		 "shortCut", "showParentModule",
        		 "typeId" })
public class MenuMetadata extends MetadataBase implements Serializable {

    // Changing this value breaks deserialization of instances serialized earlier.
    private static final long serialVersionUID = 1L;

    // Children makes this type recursive, so a menu tree can nest to any depth. A null value
    // marshals as xsi:nil.
    @XmlElement(name = "Children", nillable = true)
    protected ArrayOfMenuMetadata children;
    @XmlElement(name = "ConfigurationKey", nillable = true)
    protected String configurationKey;
    // CountryRegionCodes is kept as one raw string and is not split here.
    @XmlElement(name = "CountryRegionCodes", nillable = true)
    protected String countryRegionCodes;
    @XmlElement(name = "DisabledImage", nillable = true)
    protected String disabledImage;
    @XmlElement(name = "DisabledImageLocation")
    protected ImageLocationType disabledImageLocation;
    @XmlElement(name = "ImageLocation")
    protected ImageLocationType imageLocation;
    @XmlElement(name = "IsVisible")
    protected Boolean isVisible;
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    // The nested MenuItem is a full MenuItemMetadata and may arrive as one of its subclasses
    // through xsi:type.
    @XmlElement(name = "MenuItem", nillable = true)
    protected MenuItemMetadata menuItem;
    @XmlElement(name = "MenuItemName", nillable = true)
    protected String menuItemName;
    // MenuItemType and TypeId both use MenuItemType. They are separate elements, and nothing here
    // keeps them equal.
    @XmlElement(name = "MenuItemType")
    protected MenuItemType menuItemType;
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
    @XmlElement(name = "SetCompany")
    protected Boolean setCompany;
    @XmlElement(name = "ShortCut", nillable = true)
    protected String shortCut;
    @XmlElement(name = "ShowParentModule")
    protected Boolean showParentModule;
    @XmlElement(name = "TypeId")
    protected MenuItemType typeId;

    /**
     * Gets the value of the children property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMenuMetadata }
     *     
     */
    public ArrayOfMenuMetadata getChildren() {
        return children;
    }

    /**
     * Sets the value of the children property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMenuMetadata }
     *     
     */
    public void setChildren(ArrayOfMenuMetadata value) {
        this.children = value;
    }

    /**
     * Gets the value of the configurationKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfigurationKey() {
        return configurationKey;
    }

    /**
     * Sets the value of the configurationKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfigurationKey(String value) {
        this.configurationKey = value;
    }

    /**
     * Gets the value of the countryRegionCodes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountryRegionCodes() {
        return countryRegionCodes;
    }

    /**
     * Sets the value of the countryRegionCodes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountryRegionCodes(String value) {
        this.countryRegionCodes = value;
    }

    /**
     * Gets the value of the disabledImage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisabledImage() {
        return disabledImage;
    }

    /**
     * Sets the value of the disabledImage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisabledImage(String value) {
        this.disabledImage = value;
    }

    /**
     * Gets the value of the disabledImageLocation property.
     * 
     * @return
     *     possible object is
     *     {@link ImageLocationType }
     *     
     */
    public ImageLocationType getDisabledImageLocation() {
        return disabledImageLocation;
    }

    /**
     * Sets the value of the disabledImageLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImageLocationType }
     *     
     */
    public void setDisabledImageLocation(ImageLocationType value) {
        this.disabledImageLocation = value;
    }

    /**
     * Gets the value of the imageLocation property.
     * 
     * @return
     *     possible object is
     *     {@link ImageLocationType }
     *     
     */
    public ImageLocationType getImageLocation() {
        return imageLocation;
    }

    /**
     * Sets the value of the imageLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImageLocationType }
     *     
     */
    public void setImageLocation(ImageLocationType value) {
        this.imageLocation = value;
    }

    /**
     * Gets the value of the isVisible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsVisible() {
        return isVisible;
    }

    /**
     * Sets the value of the isVisible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsVisible(Boolean value) {
        this.isVisible = value;
    }

    /**
     * Gets the value of the labelId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabelId() {
        return labelId;
    }

    /**
     * Sets the value of the labelId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabelId(String value) {
        this.labelId = value;
    }

    /**
     * Gets the value of the menuItem property.
     * 
     * @return
     *     possible object is
     *     {@link MenuItemMetadata }
     *     
     */
    public MenuItemMetadata getMenuItem() {
        return menuItem;
    }

    /**
     * Sets the value of the menuItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link MenuItemMetadata }
     *     
     */
    public void setMenuItem(MenuItemMetadata value) {
        this.menuItem = value;
    }

    /**
     * Gets the value of the menuItemName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMenuItemName() {
        return menuItemName;
    }

    /**
     * Sets the value of the menuItemName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMenuItemName(String value) {
        this.menuItemName = value;
    }

    /**
     * Gets the value of the menuItemType property.
     * 
     * @return
     *     possible object is
     *     {@link MenuItemType }
     *     
     */
    public MenuItemType getMenuItemType() {
        return menuItemType;
    }

    /**
     * Sets the value of the menuItemType property.
     * 
     * @param value
     *     allowed object is
     *     {@link MenuItemType }
     *     
     */
    public void setMenuItemType(MenuItemType value) {
        this.menuItemType = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the neededAccessLevel property.
     * 
     * @return
     *     possible object is
     *     {@link AccessType }
     *     
     */
    public AccessType getNeededAccessLevel() {
        return neededAccessLevel;
    }

    /**
     * Sets the value of the neededAccessLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessType }
     *     
     */
    public void setNeededAccessLevel(AccessType value) {
        this.neededAccessLevel = value;
    }

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameters(String value) {
        this.parameters = value;
    }

    /**
     * Gets the value of the path property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the securityKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecurityKey() {
        return securityKey;
    }

    /**
     * Sets the value of the securityKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecurityKey(String value) {
        this.securityKey = value;
    }

    /**
     * Gets the value of the securityKeyId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSecurityKeyId() {
        return securityKeyId;
    }

    /**
     * Sets the value of the securityKeyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSecurityKeyId(Integer value) {
        this.securityKeyId = value;
    }

    /**
     * Gets the value of the setCompany property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSetCompany() {
        return setCompany;
    }

    /**
     * Sets the value of the setCompany property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSetCompany(Boolean value) {
        this.setCompany = value;
    }

    /**
     * Gets the value of the shortCut property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShortCut() {
        return shortCut;
    }

    /**
     * Sets the value of the shortCut property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShortCut(String value) {
        this.shortCut = value;
    }

    /**
     * Gets the value of the showParentModule property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowParentModule() {
        return showParentModule;
    }

    /**
     * Sets the value of the showParentModule property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowParentModule(Boolean value) {
        this.showParentModule = value;
    }

    /**
     * Gets the value of the typeId property.
     * 
     * @return
     *     possible object is
     *     {@link MenuItemType }
     *     
     */
    public MenuItemType getTypeId() {
        return typeId;
    }

    /**
     * Sets the value of the typeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link MenuItemType }
     *     
     */
    public void setTypeId(MenuItemType value) {
        this.typeId = value;
    }

}
