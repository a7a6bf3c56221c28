package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous schema type (empty name) bound as the root element complexContent. FIELD access means
 * JAXB reads and writes the fields directly, so the accessor names play no part in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "extension",
    "restriction"
})
@XmlRootElement(name = "complexContent", namespace = "http://www.w3.org/2001/XMLSchema")
public class ComplexContent
    extends Annotated
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Child elements are qualified with the XML Schema namespace. propOrder puts extension before
    // restriction on output.
    @XmlElement(namespace = "http://www.w3.org/2001/XMLSchema")
    protected ExtensionType extension;
    @XmlElement(namespace = "http://www.w3.org/2001/XMLSchema")
    protected ComplexRestrictionType restriction;
    // This attribute has no namespace. A null means the attribute was absent, and isMixed returns
    // that null instead of defaulting to false.
    @XmlAttribute(name = "mixed")
    protected Boolean mixed;

    /**
     * Gets the value of the extension property.
     * 
     * @return
     *     possible object is
     *     {@link ExtensionType }
     *     
     */
    public ExtensionType getExtension() {
        return extension;
    }

    /**
     * Sets the value of the extension property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtensionType }
     *     
     */
    public void setExtension(ExtensionType value) {
        this.extension = value;
    }

    /**
     * Gets the value of the restriction property.
     * 
     * @return
     *     possible object is
     *     {@link ComplexRestrictionType }
     *     
     */
    public ComplexRestrictionType getRestriction() {
        return restriction;
    }

    /**
     * Sets the value of the restriction property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComplexRestrictionType }
     *     
     */
    public void setRestriction(ComplexRestrictionType value) {
        this.restriction = value;
    }

    /**
     * Gets the value of the mixed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMixed() {
        return mixed;
    }

    /**
     * Sets the value of the mixed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMixed(Boolean value) {
        this.mixed = value;
    }

}
