package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfServiceNodeReferenceMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfServiceNodeReferenceMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ServiceNodeReferenceMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}ServiceNodeReferenceMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceNodeReferenceMetadata", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {"serviceNodeReferenceMetadatas"})
public class ArrayOfServiceNodeReferenceMetadata implements Serializable {
	// Fixed serialization version; it must stay unchanged to deserialize older instances.
	private static final long serialVersionUID = 1L;

	// This type also declares its namespace explicitly. Each entry becomes one
	// ServiceNodeReferenceMetadata element, and a null entry goes out as an xsi:nil element rather
	// than being dropped.
	@XmlElement(name = "ServiceNodeReferenceMetadata", nillable = true)
    protected List<ServiceNodeReferenceMetadata> serviceNodeReferenceMetadatas;

    /**
     * Gets the value of the serviceNodeReferenceMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serviceNodeReferenceMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getServiceNodeReferenceMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ServiceNodeReferenceMetadata }
     * 
     * 
     */
    public List<ServiceNodeReferenceMetadata> getServiceNodeReferenceMetadatas() {
        // Lazily created so that an empty or absent sequence yields an empty list instead of null;
        // items added to the returned list are part of the object that gets marshalled.
        if (serviceNodeReferenceMetadatas == null) {
            serviceNodeReferenceMetadatas = new ArrayList<ServiceNodeReferenceMetadata>();
        }
        return this.serviceNodeReferenceMetadatas;
    }

}
