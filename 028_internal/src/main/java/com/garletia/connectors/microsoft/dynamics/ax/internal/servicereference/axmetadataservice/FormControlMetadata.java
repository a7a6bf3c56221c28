package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The subclasses are listed so that xsi:type values naming these control kinds unmarshal into the
 * matching subclass instead of this base type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormControlMetadata", propOrder = {
    "properties"
})
@XmlSeeAlso({
  ActionPaneTabControlMetadata.class,
  ActionPaneControlMetadata.class,
  CustomFilterGroupMetadata.class,
  ButtonGroupControlMetadata.class,
  ButtonControlMetadata.class,
  FieldControlMetadata.class
})
public class FormControlMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: a null list is sent as an xsi:nil element, which differs from an empty list
    // element.
    @XmlElement(name = "Properties", nillable = true)
    protected ArrayOfPropertyInfo properties;

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfPropertyInfo }
     *     
     */
    public ArrayOfPropertyInfo getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfPropertyInfo }
     *     
     */
    public void setProperties(ArrayOfPropertyInfo value) {
        this.properties = value;
    }

}
