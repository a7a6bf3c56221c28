package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfWebMenuItemKey complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfWebMenuItemKey">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="WebMenuItemKey" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}WebMenuItemKey" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWebMenuItemKey", propOrder = {"webMenuItemKeies"})
public class ArrayOfWebMenuItemKey implements Serializable {
	// Fixed serialization version; changing it breaks reading previously serialized objects.
	private static final long serialVersionUID = 1L;

	// The Java field name differs from the element name; only the element name WebMenuItemKey
	// matters on the wire. A null entry is emitted as a nil element.
	@XmlElement(name = "WebMenuItemKey", nillable = true)
    protected List<WebMenuItemKey> webMenuItemKeies;

    /**
     * Gets the value of the webMenuItemKeies property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the webMenuItemKeies property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWebMenuItemKeies().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link WebMenuItemKey }
     * 
     * 
     */
    public List<WebMenuItemKey> getWebMenuItemKeies() {
        // An empty or absent sequence yields a new empty list here; the list is live, so anything
        // added to it is marshalled.
        if (webMenuItemKeies == null) {
            webMenuItemKeies = new ArrayList<WebMenuItemKey>();
        }
        return this.webMenuItemKeies;
    }

}
