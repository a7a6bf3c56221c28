package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}wildcard">
 *       &lt;attribute name="minOccurs" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
 *       &lt;attribute name="maxOccurs" type="{http://www.w3.org/2001/XMLSchema}allNNI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "any", namespace = "http://www.w3.org/2001/XMLSchema")
public class Any extends Wildcard implements Serializable {

	/**
	 * The value is fixed at 1, matching the other generated types, so serialized forms stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is an attribute and not an element. It stays null when minOccurs is omitted from the
	 * source XML.
	 */
	@XmlAttribute(name = "minOccurs")
	protected NonNegativeInteger minOccurs;
	/**
	 * This uses AllNNI and not a number, because maxOccurs may be the literal "unbounded".
	 */
	@XmlAttribute(name = "maxOccurs")
	protected AllNNI maxOccurs;

	/**
	 * Gets the value of the minOccurs property.
	 *
	 * @return possible object is {@link NonNegativeInteger }
	 */
	public NonNegativeInteger getMinOccurs() {
		return minOccurs;
	}

	/**
	 * Sets the value of the minOccurs property.
	 *
	 * @param value
	 *            allowed object is {@link NonNegativeInteger }
	 */
	public void setMinOccurs(NonNegativeInteger value) {
		this.minOccurs = value;
	}

	/**
	 * Gets the value of the maxOccurs property.
	 *
	 * @return possible object is {@link AllNNI }
	 */
	public AllNNI getMaxOccurs() {
		// This may return null when the attribute is missing. The AllNNI value is text, not a
		// parsed number.
		return maxOccurs;
	}

	/**
	 * Sets the value of the maxOccurs property.
	 *
	 * @param value
	 *            allowed object is {@link AllNNI }
	 */
	public void setMaxOccurs(AllNNI value) {
		this.maxOccurs = value;
	}

}
