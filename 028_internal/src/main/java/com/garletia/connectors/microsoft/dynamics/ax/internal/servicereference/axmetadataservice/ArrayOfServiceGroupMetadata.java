package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfServiceGroupMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfServiceGroupMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ServiceGroupMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}ServiceGroupMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceGroupMetadata", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {"serviceGroupMetadatas"})
public class ArrayOfServiceGroupMetadata implements Serializable {
	// Fixed serialization version; it must stay the same for previously serialized objects to
	// load.
	private static final long serialVersionUID = 1L;

	// Unlike most sibling wrappers, this type names its namespace explicitly in XmlType. Each
	// entry is one ServiceGroupMetadata element, and a null entry is sent as nil rather than
	// omitted.
	@XmlElement(name = "ServiceGroupMetadata", nillable = true)
    protected List<ServiceGroupMetadata> serviceGroupMetadatas;

    /**
     * Gets the value of the serviceGroupMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serviceGroupMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getServiceGroupMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ServiceGroupMetadata }
     * 
     * 
     */
    public List<ServiceGroupMetadata> getServiceGroupMetadatas() {
        // Null until first use; returning a fresh empty list here covers zero occurrences, and
        // because the list is live, edits go straight into the marshalled content.
        if (serviceGroupMetadatas == null) {
            serviceGroupMetadatas = new ArrayList<ServiceGroupMetadata>();
        }
        return this.serviceGroupMetadatas;
    }

}
