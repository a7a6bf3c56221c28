package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour ServiceOperationMetadata complex type.
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="ServiceOperationMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="EnableIdempotence" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Method" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Type" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}DocumentOperationType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceOperationMetadata", propOrder = { "enableIdempotence", "method", "name", "type" })
public class ServiceOperationMetadata extends MetadataBase implements Serializable {

	// Changing this breaks Java deserialization of instances that were serialized with the current
	// class layout.
	private static final long serialVersionUID = 1L;

	// This field is not nillable, so a null value makes the element absent on output instead of
	// writing it as nil.
	@XmlElement(name = "EnableIdempotence")
	protected Boolean enableIdempotence;
	@XmlElement(name = "Method", nillable = true)
	protected String method;
	@XmlElement(name = "Name", nillable = true)
	protected String name;
	// An incoming value that matches no DocumentOperationType constant is not taken as a constant
	// by JAXB.
	@XmlElement(name = "Type")
	protected DocumentOperationType type;

	/**
	 * Obtient la valeur de la propriété enableIdempotence.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isEnableIdempotence() {
		// The getter is named with "is" because the field is a boxed Boolean; it returns null when
		// the element was absent, so unboxing it directly can throw a NullPointerException.
		return enableIdempotence;
	}

	/**
	 * Définit la valeur de la propriété enableIdempotence.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setEnableIdempotence(Boolean value) {
		this.enableIdempotence = value;
	}

	/**
	 * Obtient la valeur de la propriété method.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * Définit la valeur de la propriété method.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setMethod(String value) {
		this.method = value;
	}

	/**
	 * Obtient la valeur de la propriété name.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Définit la valeur de la propriété name.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Obtient la valeur de la propriété type.
	 * 
	 * @return possible object is {@link DocumentOperationType }
	 * 
	 */
	public DocumentOperationType getType() {
		return type;
	}

	/**
	 * Définit la valeur de la propriété type.
	 * 
	 * @param value allowed object is {@link DocumentOperationType }
	 * 
	 */
	public void setType(DocumentOperationType value) {
		this.type = value;
	}

}
