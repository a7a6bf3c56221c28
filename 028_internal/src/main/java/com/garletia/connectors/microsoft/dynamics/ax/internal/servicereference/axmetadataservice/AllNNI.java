package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for allNNI.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;simpleType name="allNNI">
 *   &lt;union memberTypes=" {http://www.w3.org/2001/XMLSchema}nonNegativeInteger {http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;simpleType>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *         &lt;enumeration value="unbounded"/>
 *       &lt;/restriction>
 *     &lt;/simpleType>
 *   &lt;/union>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "allNNI", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "value" })
public class AllNNI implements Serializable {

	// The value is fixed at 1 to keep Java serialization stable for this value holder.
	private static final long serialVersionUID = 1L;

	// The value is kept as raw text because the schema union allows either a non-negative integer
	// or the token "unbounded". Callers must handle both forms.
	@XmlValue
	@XmlSchemaType(name = "allNNI")
	protected String value;

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
