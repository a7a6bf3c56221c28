package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, not through the getters and setters, so renaming a
 * field changes nothing on the wire but the annotation names must stay. The root element name and
 * namespace must match the response wrapper the service returns, or unmarshalling fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getServiceGroupMetadataByNameResult" })
@XmlRootElement(name = "GetServiceGroupMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetServiceGroupMetadataByNameResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	// Because the element is nillable, a null result may appear as an element marked xsi:nil
	// rather than being left out. Callers must handle a null getter result.
	@XmlElement(name = "GetServiceGroupMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfServiceGroupMetadata getServiceGroupMetadataByNameResult;

	/**
	 * Gets the value of the getServiceGroupMetadataByNameResult property.
	 * 
	 * @return possible object is {@link ArrayOfServiceGroupMetadata }
	 * 
	 */
	public ArrayOfServiceGroupMetadata getGetServiceGroupMetadataByNameResult() {
		// Returns the live object held by this wrapper, so changes to it show up here.
		return getServiceGroupMetadataByNameResult;
	}

	/**
	 * Sets the value of the getServiceGroupMetadataByNameResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfServiceGroupMetadata }
	 * 
	 */
	public void setGetServiceGroupMetadataByNameResult(ArrayOfServiceGroupMetadata value) {
		this.getServiceGroupMetadataByNameResult = value;
	}

}
