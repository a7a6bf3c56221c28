package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists all eleven fields alphabetically. Each field must appear exactly once, and this
 * order is the order of elements on output, after the MetadataBase properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CueMetadata", propOrder = {
    "cueMax",
    "label",
    "menuItemName",
    "name",
    "previewPartMenuItemName",
    "showAlert",
    "showAlertValue",
    "showAlertWhen",
    "showSum",
    "sumDataField",
    "sumTable"
})
public class CueMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // cueMax and showAlertValue are not nillable, so a null leaves the element out. No range is
    // checked, and any Integer is stored.
    @XmlElement(name = "CueMax")
    protected Integer cueMax;
    // label, menuItemName, name and previewPartMenuItemName are nillable strings as well, so each
    // null becomes an xsi:nil element.
    @XmlElement(name = "Label", nillable = true)
    protected String label;
    @XmlElement(name = "MenuItemName", nillable = true)
    protected String menuItemName;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "PreviewPartMenuItemName", nillable = true)
    protected String previewPartMenuItemName;
    // showAlert and showSum are null when their elements were absent. Their is-accessors return
    // the wrapper, so unboxing straight into a boolean throws NullPointerException.
    @XmlElement(name = "ShowAlert")
    protected Boolean showAlert;
    @XmlElement(name = "ShowAlertValue")
    protected Integer showAlertValue;
    // An AlertThreshold enum value. A null omits the ShowAlertWhen element on output.
    @XmlElement(name = "ShowAlertWhen")
    protected AlertThreshold showAlertWhen;
    @XmlElement(name = "ShowSum")
    protected Boolean showSum;
    // sumDataField and sumTable are nillable: a null is written as xsi:nil rather than left out.
    @XmlElement(name = "SumDataField", nillable = true)
    protected String sumDataField;
    @XmlElement(name = "SumTable", nillable = true)
    protected String sumTable;

    /**
     * Gets the value of the cueMax property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCueMax() {
        return cueMax;
    }

    /**
     * Sets the value of the cueMax property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCueMax(Integer value) {
        this.cueMax = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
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
     * Gets the value of the previewPartMenuItemName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreviewPartMenuItemName() {
        return previewPartMenuItemName;
    }

    /**
     * Sets the value of the previewPartMenuItemName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreviewPartMenuItemName(String value) {
        this.previewPartMenuItemName = value;
    }

    /**
     * Gets the value of the showAlert property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowAlert() {
        return showAlert;
    }

    /**
     * Sets the value of the showAlert property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowAlert(Boolean value) {
        this.showAlert = value;
    }

    /**
     * Gets the value of the showAlertValue property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getShowAlertValue() {
        return showAlertValue;
    }

    /**
     * Sets the value of the showAlertValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setShowAlertValue(Integer value) {
        // The value is stored as given, with no check against any other field.
        this.showAlertValue = value;
    }

    /**
     * Gets the value of the showAlertWhen property.
     * 
     * @return
     *     possible object is
     *     {@link AlertThreshold }
     *     
     */
    public AlertThreshold getShowAlertWhen() {
        return showAlertWhen;
    }

    /**
     * Sets the value of the showAlertWhen property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlertThreshold }
     *     
     */
    public void setShowAlertWhen(AlertThreshold value) {
        this.showAlertWhen = value;
    }

    /**
     * Gets the value of the showSum property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isShowSum() {
        return showSum;
    }

    /**
     * Sets the value of the showSum property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShowSum(Boolean value) {
        this.showSum = value;
    }

    /**
     * Gets the value of the sumDataField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSumDataField() {
        return sumDataField;
    }

    /**
     * Sets the value of the sumDataField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSumDataField(String value) {
        this.sumDataField = value;
    }

    /**
     * Gets the value of the sumTable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSumTable() {
        return sumTable;
    }

    /**
     * Sets the value of the sumTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSumTable(String value) {
        this.sumTable = value;
    }

}
