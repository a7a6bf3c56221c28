package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfWebMenuItemMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfWebMenuItemMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="WebMenuItemMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}WebMenuItemMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWebMenuItemMetadata", propOrder = {"webMenuItemMetadatas"})
public class ArrayOfWebMenuItemMetadata implements Serializable {
	// Fixed serialization version; keep it unchanged for compatibility with stored instances.
	private static final long serialVersionUID = 1L;

	// Each entry is one WebMenuItemMetadata element; nillable keeps null entries as explicit nil
	// elements so that the order of the other entries holds.
	@XmlElement(name = "WebMenuItemMetadata", nillable = true)
    protected List<WebMenuItemMetadata> webMenuItemMetadatas;

    /**
     * Gets the value of the webMenuItemMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the webMenuItemMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWebMenuItemMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link WebMenuItemMetadata }
     * 
     * 
     */
    public List<WebMenuItemMetadata> getWebMenuItemMetadatas() {
        // Lazy creation returns an empty, modifiable list when no items arrived, never null, and
        // keeps it so later changes persist.
        if (webMenuItemMetadatas == null) {
            webMenuItemMetadatas = new ArrayList<WebMenuItemMetadata>();
        }
        return this.webMenuItemMetadatas;
    }

}
