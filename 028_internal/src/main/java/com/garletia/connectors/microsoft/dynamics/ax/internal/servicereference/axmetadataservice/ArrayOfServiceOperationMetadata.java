package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfServiceOperationMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfServiceOperationMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ServiceOperationMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}ServiceOperationMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceOperationMetadata", propOrder = {"serviceOperationMetadatas"})
public class ArrayOfServiceOperationMetadata implements Serializable {
	// Fixed serialization version; changing it breaks compatibility with stored serialized forms.
	private static final long serialVersionUID = 1L;

	// One ServiceOperationMetadata element is written per entry; nillable keeps a null entry as an
	// explicit nil element, which preserves entry count and order.
	@XmlElement(name = "ServiceOperationMetadata", nillable = true)
    protected List<ServiceOperationMetadata> serviceOperationMetadatas;

    /**
     * Gets the value of the serviceOperationMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serviceOperationMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getServiceOperationMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ServiceOperationMetadata }
     * 
     * 
     */
    public List<ServiceOperationMetadata> getServiceOperationMetadatas() {
        // When the message carried no operations, the field is still null; this returns an empty,
        // live list instead so that callers can iterate or add without a null check.
        if (serviceOperationMetadatas == null) {
            serviceOperationMetadatas = new ArrayList<ServiceOperationMetadata>();
        }
        return this.serviceOperationMetadatas;
    }

}
