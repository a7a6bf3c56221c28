package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour ServiceNodeReferenceMetadata complex type.
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="ServiceNodeReferenceMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ServiceFullyQualifiedName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ServiceName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceNodeReferenceMetadata",
		namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
		propOrder = { "name", "serviceFullyQualifiedName", "serviceName" })
public class ServiceNodeReferenceMetadata extends MetadataBase implements Serializable {

	// Changing this breaks Java deserialization of instances that were serialized with the current
	// class layout.
	private static final long serialVersionUID = 1L;

	// With nillable set, a null name is written as an element marked xsi:nil rather than being
	// left out, and the other two fields follow the same rule.
	@XmlElement(name = "Name", nillable = true)
	protected String name;
	@XmlElement(name = "ServiceFullyQualifiedName", nillable = true)
	protected String serviceFullyQualifiedName;
	@XmlElement(name = "ServiceName", nillable = true)
	protected String serviceName;

	/**
	 * Obtient la valeur de la propriété name.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		// Returns null both when the element was absent and when it was marked nil; callers cannot
		// tell those two cases apart.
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
	 * Obtient la valeur de la propriété serviceFullyQualifiedName.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServiceFullyQualifiedName() {
		return serviceFullyQualifiedName;
	}

	/**
	 * Définit la valeur de la propriété serviceFullyQualifiedName.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setServiceFullyQualifiedName(String value) {
		this.serviceFullyQualifiedName = value;
	}

	/**
	 * Obtient la valeur de la propriété serviceName.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * Définit la valeur de la propriété serviceName.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setServiceName(String value) {
		this.serviceName = value;
	}

}
