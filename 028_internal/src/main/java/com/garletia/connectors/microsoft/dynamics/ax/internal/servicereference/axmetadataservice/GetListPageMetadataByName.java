package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="listPageNames" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfstring" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listPageNames"
})
@XmlRootElement(name = "GetListPageMetadataByName", namespace = "http://tempuri.org/")
public class GetListPageMetadataByName implements Serializable {

    // Changing the class shape without bumping this number breaks reading earlier serialized
    // instances.
    private static final long serialVersionUID = 1L;
    // No name is given, so the XML element takes the field name listPageNames exactly. Renaming
    // the field changes the wire element, and the service would no longer see the names.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfstring listPageNames;

    /**
     * Gets the value of the listPageNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getListPageNames() {
        // The schema allows zero occurrences, so this may be null after unmarshalling even when
        // the service accepted the request.
        return listPageNames;
    }

    /**
     * Sets the value of the listPageNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setListPageNames(ArrayOfstring value) {
        // Passing null sends a nil listPageNames element. An empty ArrayOfstring is a different
        // message on the wire.
        this.listPageNames = value;
    }

}
