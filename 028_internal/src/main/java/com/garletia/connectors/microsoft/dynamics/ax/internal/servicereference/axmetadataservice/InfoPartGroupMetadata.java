package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InfoPartGroupMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InfoPartGroupMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Entities}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="Caption" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DataGroup" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DataSource" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Fields" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Entities}ArrayOfInfoPartFieldMetadata" minOccurs="0"/>
 *         &lt;element name="LabelPosition" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}LabelPosition" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Repeating" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="RowCountWhenSmall" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="ShowCaption" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ShowLabels" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ShowWhenPartSize" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}PartSize" minOccurs="0"/>
 *         &lt;element name="VerticalSpacing" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoPartGroupMetadata", propOrder = {
    "caption",
    "dataGroup",
    "dataSource",
    "fields",
    "labelPosition",
    "name",
    "repeating",
    "rowCountWhenSmall",
    "showCaption",
    "showLabels",
    "showWhenPartSize",
    "verticalSpacing"
})
public class InfoPartGroupMetadata
    extends MetadataBase
    implements Serializable
{

    // Element order on output follows propOrder, which mirrors the schema sequence; adding a field
    // requires adding it there too.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Caption", nillable = true)
    protected String caption;
    @XmlElement(name = "DataGroup", nillable = true)
    protected String dataGroup;
    @XmlElement(name = "DataSource", nillable = true)
    protected String dataSource;
    // Fields is nillable and may be null; an empty group and a missing group both need handling.
    @XmlElement(name = "Fields", nillable = true)
    protected ArrayOfInfoPartFieldMetadata fields;
    // LabelPosition and ShowWhenPartSize are enum-typed and not nillable; omission leaves null.
    @XmlElement(name = "LabelPosition")
    protected LabelPosition labelPosition;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "Repeating")
    protected Boolean repeating;
    // Integer wrapper so an absent row count stays null instead of 0.
    @XmlElement(name = "RowCountWhenSmall")
    protected Integer rowCountWhenSmall;
    @XmlElement(name = "ShowCaption")
    protected Boolean showCaption;
    @XmlElement(name = "ShowLabels")
    protected Boolean showLabels;
    @XmlElement(name = "ShowWhenPartSize")
    protected PartSize showWhenPartSize;
    @XmlElement(name = "VerticalSpacing")
    protected Boolean verticalSpacing;

    /**
     * Gets the value of the caption property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaption() {
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * Gets the value of the dataGroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataGroup() {
        return dataGroup;
    }

    /**
     * Sets the value of the dataGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataGroup(String value) {
        this.dataGroup = value;
    }

    /**
     * Gets the value of the dataSource property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataSource() {
        return dataSource;
    }

    /**
     * Sets the value of the dataSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataSource(String value) {
        this.dataSource = value;
    }

    /**
     * Gets the value of the fields property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInfoPartFieldMetadata }
     *     
     */
    public ArrayOfInfoPartFieldMetadata getFields() {
        return fields;
    }

    /**
     * Sets the value of the fields property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInfoPartFieldMetadata }
     *     
     */
    public void setFields(ArrayOfInfoPartFieldMetadata value) {
        this.fields = value;
    }

    /**
     * Gets the value of the labelPosition property.
     * 
     * @return
     *     possible object is
     *     {@link LabelPosition }
     *     
     */
    public LabelPosition getLabelPosition() {
        return labelPosition;
    }

    /**
     * Sets the value of the labelPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link LabelPosition }
     *     
     */
    public void setLabelPosition(LabelPosition value) {
        this.labelPosition = value;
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
     * Gets the value of the repeating property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRepeating() {
        // Returns null when Repeating was omitted; unboxing throws NullPointerException.
        return repeating;
    }

    /**
     * Sets the value of the repeating property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRepeating(Boolean value) {
        this.repeating = value;
    }

    /**
     * Gets the value of the rowCountWhenSmall property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRowCountWhenSmall() {
        // Null when absent; no range is enforced here, so zero or negative values pass through
        // unchanged.
        return rowCountWhenSmall;
    }

    /**
     * Sets the value of the rowCountWhenSmall property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRowCountWhenSmall(Integer value) {
        this.rowCountWhenSmall = value;
    }

    /**
     * Gets the value of the showCaption property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowCaption() {
        // Null means not sent, which is distinct from false.
        return showCaption;
    }

    /**
     * Sets the value of the showCaption property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowCaption(Boolean value) {
        this.showCaption = value;
    }

    /**
     * Gets the value of the showLabels property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowLabels() {
        return showLabels;
    }

    /**
     * Sets the value of the showLabels property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowLabels(Boolean value) {
        this.showLabels = value;
    }

    /**
     * Gets the value of the showWhenPartSize property.
     * 
     * @return
     *     possible object is
     *     {@link PartSize }
     *     
     */
    public PartSize getShowWhenPartSize() {
        // Null when omitted or unmatched against PartSize constants.
        return showWhenPartSize;
    }

    /**
     * Sets the value of the showWhenPartSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartSize }
     *     
     */
    public void setShowWhenPartSize(PartSize value) {
        this.showWhenPartSize = value;
    }

    /**
     * Gets the value of the verticalSpacing property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isVerticalSpacing() {
        // Null when the element was absent.
        return verticalSpacing;
    }

    /**
     * Sets the value of the verticalSpacing property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setVerticalSpacing(Boolean value) {
        this.verticalSpacing = value;
    }

}
