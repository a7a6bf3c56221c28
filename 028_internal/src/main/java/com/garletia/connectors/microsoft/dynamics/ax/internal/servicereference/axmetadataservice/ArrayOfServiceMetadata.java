package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfServiceMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfServiceMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ServiceMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}ServiceMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceMetadata", propOrder = {"serviceMetadatas"})
public class ArrayOfServiceMetadata implements Serializable {
	// Fixed serialization version; changing it invalidates earlier serialized instances.
	private static final long serialVersionUID = 1L;

	// Each list entry maps to one ServiceMetadata element; nillable keeps null entries as nil
	// elements so the positions of the other entries do not shift.
	@XmlElement(name = "ServiceMetadata", nillable = true)
    protected List<ServiceMetadata> serviceMetadatas;

    /**
     * Gets the value of the serviceMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serviceMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getServiceMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ServiceMetadata }
     * 
     * 
     */
    public List<ServiceMetadata> getServiceMetadatas() {
        // Covers the case of zero ServiceMetadata elements: the caller gets an empty, modifiable
        // list that stays attached to this object, never null.
        if (serviceMetadatas == null) {
            serviceMetadatas = new ArrayList<ServiceMetadata>();
        }
        return this.serviceMetadatas;
    }

}
