package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfClassMethodParameterMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfClassMethodParameterMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ClassMethodParameterMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}ClassMethodParameterMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfClassMethodParameterMetadata", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
		"classMethodParameterMetadatas" })
public class ArrayOfClassMethodParameterMetadata implements Serializable {

	// The value is fixed at 1 to keep Java serialization stable for this wrapper.
	private static final long serialVersionUID = 1L;

	// The list may hold null entries for nil parameters. Document order is kept, so parameter
	// position follows the XML.
	@XmlElement(name = "ClassMethodParameterMetadata", nillable = true)
	protected List<ClassMethodParameterMetadata> classMethodParameterMetadatas;

	/**
	 * Gets the value of the classMethodParameterMetadatas property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the classMethodParameterMetadatas property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getClassMethodParameterMetadatas().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ClassMethodParameterMetadata }
	 *
	 *
	 */
	public List<ClassMethodParameterMetadata> getClassMethodParameterMetadatas() {
		// The list is created lazily, so this getter never returns null. Adds through the returned
		// list are stored in this wrapper.
		if (classMethodParameterMetadatas == null) {
			classMethodParameterMetadatas = new ArrayList<ClassMethodParameterMetadata>();
		}
		return this.classMethodParameterMetadatas;
	}

}
