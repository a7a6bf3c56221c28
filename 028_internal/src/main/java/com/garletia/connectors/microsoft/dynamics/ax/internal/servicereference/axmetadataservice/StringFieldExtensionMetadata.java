package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour StringFieldExtensionMetadata complex type.
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="StringFieldExtensionMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}FieldExtensionMetadata">
 *       &lt;sequence>
 *         &lt;element name="Adjustment" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}Adjustment" minOccurs="0"/>
 *         &lt;element name="IsMemoField" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="StringSize" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringFieldExtensionMetadata", propOrder = { "adjustment", "isMemoField", "stringSize" })
public class StringFieldExtensionMetadata extends FieldExtensionMetadata implements Serializable {

	// Changing this breaks Java deserialization of instances that were serialized with the current
	// class layout.
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "Adjustment")
	protected Adjustment adjustment;
	@XmlElement(name = "IsMemoField")
	protected Boolean isMemoField;
	// The boxed Integer stays null when StringSize is absent, which keeps that case distinct from
	// a size of zero.
	@XmlElement(name = "StringSize")
	protected Integer stringSize;

	/**
	 * Obtient la valeur de la propriété adjustment.
	 * 
	 * @return possible object is {@link Adjustment }
	 * 
	 */
	public Adjustment getAdjustment() {
		return adjustment;
	}

	/**
	 * Définit la valeur de la propriété adjustment.
	 * 
	 * @param value allowed object is {@link Adjustment }
	 * 
	 */
	public void setAdjustment(Adjustment value) {
		this.adjustment = value;
	}

	/**
	 * Obtient la valeur de la propriété isMemoField.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsMemoField() {
		// The name isIsMemoField comes from the "is" prefix on a Boolean field named isMemoField;
		// it returns null when the element was absent.
		return isMemoField;
	}

	/**
	 * Définit la valeur de la propriété isMemoField.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setIsMemoField(Boolean value) {
		this.isMemoField = value;
	}

	/**
	 * Obtient la valeur de la propriété stringSize.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getStringSize() {
		return stringSize;
	}

	/**
	 * Définit la valeur de la propriété stringSize.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setStringSize(Integer value) {
		this.stringSize = value;
	}

}
