package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PartReferenceMetadata complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PartReferenceMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="DataSourceName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" minOccurs="0"/>
 *         &lt;element name="DataSourceRelationName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" minOccurs="0"/>
 *         &lt;element name="DisplayTarget" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}DisplayTarget" minOccurs="0"/>
 *         &lt;element name="IsLinked" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}AutoNoYes" minOccurs="0"/>
 *         &lt;element name="MenuItemName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" minOccurs="0"/>
 *         &lt;element name="PartLocation" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}PartLocation" minOccurs="0"/>
 *         &lt;element name="Visible" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartReferenceMetadata", propOrder = {
    "dataSourceName",
    "dataSourceRelationName",
    "displayTarget",
    "isLinked",
    "menuItemName",
    "name",
    "partLocation",
    "visible"
})
public class PartReferenceMetadata extends MetadataBase implements Serializable
{

    // Kept at 1 so serialized instances stay compatible while the field set does not change.
    private final static long serialVersionUID = 1L;
    // nillable means that with a null value the element is written with xsi:nil instead of being
    // left out; the same applies to the other nillable string fields.
    @XmlElement(name = "DataSourceName", nillable = true)
    protected String dataSourceName;
    @XmlElement(name = "DataSourceRelationName", nillable = true)
    protected String dataSourceRelationName;
    // Without nillable, a null enum here is left out of the output entirely, matching minOccurs
    // zero in the schema.
    @XmlElement(name = "DisplayTarget")
    protected DisplayTarget displayTarget;
    // The type is a three-valued enum, not a boolean, so "not set" (null) differs from any of its
    // values.
    @XmlElement(name = "IsLinked")
    protected AutoNoYes isLinked;
    @XmlElement(name = "MenuItemName", nillable = true)
    protected String menuItemName;
    // This field hides any name property declared in MetadataBase only if one exists there; this
    // class reads and writes only its own.
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "PartLocation")
    protected PartLocation partLocation;
    // The wrapper Boolean keeps three states: null means the element was absent, which is not the
    // same as false.
    @XmlElement(name = "Visible")
    protected Boolean visible;

    /**
     * Gets the value of the dataSourceName property.
     *
     * @return possible object is {@link String }
     */
    public String getDataSourceName()
    {
        return dataSourceName;
    }

    /**
     * Sets the value of the dataSourceName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDataSourceName(String value)
    {
        this.dataSourceName = value;
    }

    /**
     * Gets the value of the dataSourceRelationName property.
     *
     * @return possible object is {@link String }
     */
    public String getDataSourceRelationName()
    {
        return dataSourceRelationName;
    }

    /**
     * Sets the value of the dataSourceRelationName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDataSourceRelationName(String value)
    {
        this.dataSourceRelationName = value;
    }

    /**
     * Gets the value of the displayTarget property.
     *
     * @return possible object is {@link DisplayTarget }
     */
    public DisplayTarget getDisplayTarget()
    {
        return displayTarget;
    }

    /**
     * Sets the value of the displayTarget property.
     *
     * @param value allowed object is {@link DisplayTarget }
     */
    public void setDisplayTarget(DisplayTarget value)
    {
        this.displayTarget = value;
    }

    /**
     * Gets the value of the isLinked property.
     *
     * @return possible object is {@link AutoNoYes }
     */
    public AutoNoYes getIsLinked()
    {
        return isLinked;
    }

    /**
     * Sets the value of the isLinked property.
     *
     * @param value allowed object is {@link AutoNoYes }
     */
    public void setIsLinked(AutoNoYes value)
    {
        this.isLinked = value;
    }

    /**
     * Gets the value of the menuItemName property.
     *
     * @return possible object is {@link String }
     */
    public String getMenuItemName()
    {
        return menuItemName;
    }

    /**
     * Sets the value of the menuItemName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMenuItemName(String value)
    {
        this.menuItemName = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value)
    {
        this.name = value;
    }

    /**
     * Gets the value of the partLocation property.
     *
     * @return possible object is {@link PartLocation }
     */
    public PartLocation getPartLocation()
    {
        return partLocation;
    }

    /**
     * Sets the value of the partLocation property.
     *
     * @param value allowed object is {@link PartLocation }
     */
    public void setPartLocation(PartLocation value)
    {
        this.partLocation = value;
    }

    /**
     * Gets the value of the visible property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isVisible()
    {
        return visible;
    }

    /**
     * Sets the value of the visible property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setVisible(Boolean value)
    {
        this.visible = value;
    }

}
