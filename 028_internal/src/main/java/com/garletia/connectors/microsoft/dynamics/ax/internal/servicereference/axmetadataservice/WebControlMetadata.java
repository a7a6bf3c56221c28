package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WebControlMetadata.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebControlMetadata", propOrder = {"fileName", "helpTextLabelId", "name", "relativePath"})
public class WebControlMetadata extends MetadataBase implements Serializable {

    // Fixed at 1; changing it breaks deserialization of previously serialized instances.
    private static final long serialVersionUID = 1L;
    // nillable = true means a null field is written as an explicit nil element instead of being
    // dropped. The element order is fixed by propOrder in the class annotation, and every element
    // name here must match the schema exactly.
    @XmlElement(name = "FileName", nillable = true)
    protected String fileName;
    @XmlElement(name = "HelpTextLabelId", nillable = true)
    protected String helpTextLabelId;
    // This class declares its own Name element alongside whatever MetadataBase maps; a field with
    // the same name in the superclass would hide it rather than share it.
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "RelativePath", nillable = true)
    protected String relativePath;

    /**
     * Gets the value of the fileName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFileName(String value) {
        fileName = value;
    }

    /**
     * Gets the value of the helpTextLabelId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getHelpTextLabelId() {
        return helpTextLabelId;
    }

    /**
     * Sets the value of the helpTextLabelId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setHelpTextLabelId(String value) {
        helpTextLabelId = value;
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
        name = value;
    }

    /**
     * Gets the value of the relativePath property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRelativePath() {
        return relativePath;
    }

    /**
     * Sets the value of the relativePath property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRelativePath(String value) {
        relativePath = value;
    }

}
