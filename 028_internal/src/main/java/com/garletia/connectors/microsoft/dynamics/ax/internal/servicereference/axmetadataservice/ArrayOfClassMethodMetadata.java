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
 * Java class for ArrayOfClassMethodMetadata complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfClassMethodMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ClassMethodMetadata" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Objects}ClassMethodMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfClassMethodMetadata", propOrder = { "classMethodMetadatas" })
public class ArrayOfClassMethodMetadata implements Serializable {

	// The value is fixed at 1 to keep Java serialization stable for this wrapper.
	private static final long serialVersionUID = 1L;

	// nil ClassMethodMetadata elements become null items in this list.
	@XmlElement(name = "ClassMethodMetadata", nillable = true)
	protected List<ClassMethodMetadata> classMethodMetadatas;

	/**
	 * Gets the value of the classMethodMetadatas property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the classMethodMetadatas property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getClassMethodMetadatas().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ClassMethodMetadata }
	 *
	 *
	 */
	public List<ClassMethodMetadata> getClassMethodMetadatas() {
		// The first access creates an empty list. Later calls return that same instance.
		if (classMethodMetadatas == null) {
			classMethodMetadatas = new ArrayList<ClassMethodMetadata>();
		}
		return this.classMethodMetadatas;
	}

}
