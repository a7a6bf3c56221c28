package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InfoPartActionMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InfoPartActionMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Entities}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="DisplayTarget" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}DisplayTarget" minOccurs="0"/>
 *         &lt;element name="MenuItemName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MenuItemType" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}MenuItemType" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoPartActionMetadata", propOrder = {
    "displayTarget",
    "menuItemName",
    "menuItemType",
    "name"
})
public class InfoPartActionMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // DisplayTarget and MenuItemType are enums, not nillable; an unknown enum string in the
    // response cannot map to a constant and the field stays null.
    @XmlElement(name = "DisplayTarget")
    protected DisplayTarget displayTarget;
    // The propOrder above fixes the element order on output and must follow the schema sequence;
    // reordering fields does not change it.
    @XmlElement(name = "MenuItemName", nillable = true)
    protected String menuItemName;
    @XmlElement(name = "MenuItemType")
    protected MenuItemType menuItemType;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the displayTarget property.
     * 
     * @return
     *     possible object is
     *     {@link DisplayTarget }
     *     
     */
    public DisplayTarget getDisplayTarget() {
        // Null when the element was omitted, since no default is applied.
        return displayTarget;
    }

    /**
     * Sets the value of the displayTarget property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisplayTarget }
     *     
     */
    public void setDisplayTarget(DisplayTarget value) {
        this.displayTarget = value;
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
        // Null when omitted or when the wire value was not one of the known constants.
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

}
