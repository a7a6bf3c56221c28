package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfWebMenuMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfWebMenuMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="WebMenuMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}WebMenuMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWebMenuMetadata", propOrder = {"webMenuMetadatas"})
public class ArrayOfWebMenuMetadata implements Serializable {
	// Fixed serialization version; changing it invalidates previously serialized data.
	private static final long serialVersionUID = 1L;

	// One WebMenuMetadata element per list entry; a null entry goes out as nil instead of being
	// omitted, preserving the entry count.
	@XmlElement(name = "WebMenuMetadata", nillable = true)
    protected List<WebMenuMetadata> webMenuMetadatas;

    /**
     * Gets the value of the webMenuMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the webMenuMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWebMenuMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link WebMenuMetadata }
     * 
     * 
     */
    public List<WebMenuMetadata> getWebMenuMetadatas() {
        // Covers zero WebMenuMetadata elements by returning an empty live list; additions to it
        // are included when the object is marshalled.
        if (webMenuMetadatas == null) {
            webMenuMetadatas = new ArrayList<WebMenuMetadata>();
        }
        return this.webMenuMetadatas;
    }

}
