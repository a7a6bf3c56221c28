package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB binds the fields directly and never calls these getters or setters, so
 * logic added to an accessor has no effect on XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuItemMetadata",
         propOrder = { "configurationKey", "configurationKeyId",
        		 "countryConfigurationKey", "disabledImage",
        		 "disabledImageLocation", "enumParameter",
        		 "enumTypeParameter", "extendedDataSecurity",
        		 "helpLabelId", "highlightSelected",
        		 "imageLocation", "isVisible",
        		 "labelId", "menuItemType",
        		 "multiSelect", "name",
        		 "neededAccessLevel", "needsRecord",
        		 "normalImage", "object",
        		 "objectType", "parameters",
        		 "query", "reportDesign",
        		 "runOn", "securityKey",
        		 "securityKeyId", "setCompany",
        		 "web", "webConfigurationKey",
        		 "webMenuItemName", "webMenuItemType",
        		 "webSecurerTransaction" })
@XmlSeeAlso({ MenuActionMetadata.class, MenuOutputMetadata.class,
	MenuDisplayMetadata.class })
public class MenuItemMetadata extends MetadataBase implements Serializable {

    // Changing this value makes previously serialized instances fail to deserialize.
    private static final long serialVersionUID = 1L;

    // When a nillable string field is null, it marshals as an element with xsi:nil="true" rather
    // than being left out.
    @XmlElement(name = "ConfigurationKey", nillable = true)
    protected String configurationKey;
    // Non-nillable wrapper fields like this one are simply omitted from the XML when null, and
    // read back as null when the element is absent.
    @XmlElement(name = "ConfigurationKeyId")
    protected Integer configurationKeyId;
    @XmlElement(name = "CountryConfigurationKey", nillable = true)
    protected String countryConfigurationKey;
    @XmlElement(name = "DisabledImage", nillable = true)
    protected String disabledImage;
    // An ImageLocationType value is marshalled as its enum constant. A null value leaves the
    // element out.
    @XmlElement(name = "DisabledImageLocation")
    protected ImageLocationType disabledImageLocation;
    @XmlElement(name = "EnumParameter")
    protected Integer enumParameter;
    @XmlElement(name = "EnumTypeParameter")
    protected Integer enumTypeParameter;
    // Boolean wrappers keep three states, so a missing element stays null instead of becoming
    // false.
    @XmlElement(name = "ExtendedDataSecurity")
    protected Boolean extendedDataSecurity;
    @XmlElement(name = "HelpLabelId", nillable = true)
    protected String helpLabelId;
    @XmlElement(name = "HighlightSelected")
    protected Boolean highlightSelected;
    @XmlElement(name = "ImageLocation")
    protected ImageLocationType imageLocation;
    @XmlElement(name = "IsVisible")
    protected Boolean isVisible;
    @XmlElement(name = "LabelId", nillable = true)
    protected String labelId;
    // This field holds the Display, Output or Action kind. It is independent of which subclass the
    // instance actually is.
    @XmlElement(name = "MenuItemType")
    protected MenuItemType menuItemType;
    @XmlElement(name = "MultiSelect")
    protected Boolean multiSelect;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "NeededAccessLevel")
    protected AccessType neededAccessLevel;
    @XmlElement(name = "NeedsRecord")
    protected Boolean needsRecord;
    @XmlElement(name = "NormalImage", nillable = true)
    protected String normalImage;
    // Object and ObjectType are kept as separate elements. Nothing in this class checks that they
    // agree.
    @XmlElement(name = "Object", nillable = true)
    protected String object;
    @XmlElement(name = "ObjectType")
    protected ItemObjectType objectType;
    @XmlElement(name = "Parameters", nillable = true)
    protected String parameters;
    @XmlElement(name = "Query", nillable = true)
    protected String query;
    @XmlElement(name = "ReportDesign", nillable = true)
    protected String reportDesign;
    @XmlElement(name = "RunOn", nillable = true)
    protected String runOn;
    @XmlElement(name = "SecurityKey", nillable = true)
    protected String securityKey;
    @XmlElement(name = "SecurityKeyId")
    protected Integer securityKeyId;
    @XmlElement(name = "SetCompany")
    protected Boolean setCompany;
    @XmlElement(name = "Web", nillable = true)
    protected String web;
    @XmlElement(name = "WebConfigurationKey", nillable = true)
    protected String webConfigurationKey;
    @XmlElement(name = "WebMenuItemName", nillable = true)
    protected String webMenuItemName;
    @XmlElement(name = "WebMenuItemType")
    protected WebMenuItemType webMenuItemType;
    @XmlElement(name = "WebSecurerTransaction")
    protected Boolean webSecurerTransaction;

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
     * Gets the value of the configurationKeyId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getConfigurationKeyId() {
        return configurationKeyId;
    }

    /**
     * Sets the value of the configurationKeyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setConfigurationKeyId(Integer value) {
        this.configurationKeyId = value;
    }

    /**
     * Gets the value of the countryConfigurationKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountryConfigurationKey() {
        return countryConfigurationKey;
    }

    /**
     * Sets the value of the countryConfigurationKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountryConfigurationKey(String value) {
        this.countryConfigurationKey = value;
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
     * Gets the value of the enumParameter property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEnumParameter() {
        return enumParameter;
    }

    /**
     * Sets the value of the enumParameter property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setEnumParameter(Integer value) {
        this.enumParameter = value;
    }

    /**
     * Gets the value of the enumTypeParameter property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEnumTypeParameter() {
        return enumTypeParameter;
    }

    /**
     * Sets the value of the enumTypeParameter property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setEnumTypeParameter(Integer value) {
        this.enumTypeParameter = value;
    }

    /**
     * Gets the value of the extendedDataSecurity property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExtendedDataSecurity() {
        return extendedDataSecurity;
    }

    /**
     * Sets the value of the extendedDataSecurity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExtendedDataSecurity(Boolean value) {
        this.extendedDataSecurity = value;
    }

    /**
     * Gets the value of the helpLabelId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHelpLabelId() {
        return helpLabelId;
    }

    /**
     * Sets the value of the helpLabelId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHelpLabelId(String value) {
        this.helpLabelId = value;
    }

    /**
     * Gets the value of the highlightSelected property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isHighlightSelected() {
        return highlightSelected;
    }

    /**
     * Sets the value of the highlightSelected property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHighlightSelected(Boolean value) {
        this.highlightSelected = value;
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
     * Gets the value of the multiSelect property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Sets the value of the multiSelect property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMultiSelect(Boolean value) {
        this.multiSelect = value;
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
     * Gets the value of the needsRecord property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNeedsRecord() {
        return needsRecord;
    }

    /**
     * Sets the value of the needsRecord property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNeedsRecord(Boolean value) {
        this.needsRecord = value;
    }

    /**
     * Gets the value of the normalImage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNormalImage() {
        return normalImage;
    }

    /**
     * Sets the value of the normalImage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNormalImage(String value) {
        this.normalImage = value;
    }

    /**
     * Gets the value of the object property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObject() {
        return object;
    }

    /**
     * Sets the value of the object property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObject(String value) {
        this.object = value;
    }

    /**
     * Gets the value of the objectType property.
     * 
     * @return
     *     possible object is
     *     {@link ItemObjectType }
     *     
     */
    public ItemObjectType getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemObjectType }
     *     
     */
    public void setObjectType(ItemObjectType value) {
        this.objectType = value;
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
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuery(String value) {
        this.query = value;
    }

    /**
     * Gets the value of the reportDesign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReportDesign() {
        return reportDesign;
    }

    /**
     * Sets the value of the reportDesign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReportDesign(String value) {
        this.reportDesign = value;
    }

    /**
     * Gets the value of the runOn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRunOn() {
        return runOn;
    }

    /**
     * Sets the value of the runOn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRunOn(String value) {
        this.runOn = value;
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
     * Gets the value of the web property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWeb() {
        return web;
    }

    /**
     * Sets the value of the web property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWeb(String value) {
        this.web = value;
    }

    /**
     * Gets the value of the webConfigurationKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWebConfigurationKey() {
        return webConfigurationKey;
    }

    /**
     * Sets the value of the webConfigurationKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWebConfigurationKey(String value) {
        this.webConfigurationKey = value;
    }

    /**
     * Gets the value of the webMenuItemName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWebMenuItemName() {
        return webMenuItemName;
    }

    /**
     * Sets the value of the webMenuItemName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWebMenuItemName(String value) {
        this.webMenuItemName = value;
    }

    /**
     * Gets the value of the webMenuItemType property.
     * 
     * @return
     *     possible object is
     *     {@link WebMenuItemType }
     *     
     */
    public WebMenuItemType getWebMenuItemType() {
        return webMenuItemType;
    }

    /**
     * Sets the value of the webMenuItemType property.
     * 
     * @param value
     *     allowed object is
     *     {@link WebMenuItemType }
     *     
     */
    public void setWebMenuItemType(WebMenuItemType value) {
        this.webMenuItemType = value;
    }

    /**
     * Gets the value of the webSecurerTransaction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isWebSecurerTransaction() {
        return webSecurerTransaction;
    }

    /**
     * Sets the value of the webSecurerTransaction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setWebSecurerTransaction(Boolean value) {
        this.webSecurerTransaction = value;
    }

}
