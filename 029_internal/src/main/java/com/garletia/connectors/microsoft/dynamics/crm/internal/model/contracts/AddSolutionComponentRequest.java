package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Creates a solution component around a given row. The solution must exist in
 * the target org.
 *
 *
 *
 * <p>
 * Java class for AddSolutionComponentRequest complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AddSolutionComponentRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="AddRequiredComponents" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ComponentId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="ComponentType" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="SolutionUniqueName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddSolutionComponentRequest", propOrder = { "addRequiredComponents", "componentId", "componentType",
		"solutionUniqueName" })
public class AddSolutionComponentRequest extends OrganizationRequest implements Serializable {

	// Fixed serialization version; review it before changing any of the four fields below.
	private static final long serialVersionUID = 1L;
	// Boxed Boolean and Integer let a null mean the element is omitted, which a primitive could
	// not express.
	@XmlElement(name = "AddRequiredComponents")
	protected Boolean addRequiredComponents;
	@XmlElement(name = "ComponentId")
	protected Guid componentId;
	@XmlElement(name = "ComponentType")
	protected Integer componentType;
	// Only this string field is nillable, so a null solution name is sent as an explicit nil
	// element while the other three are dropped when null.
	@XmlElement(name = "SolutionUniqueName", nillable = true)
	protected String solutionUniqueName;

	/**
	 * Gets the value of the addRequiredComponents property.
	 *
	 * @return possible object is {@link Boolean }
	 *
	 */
	public Boolean getAddRequiredComponents() {
		return addRequiredComponents;
	}

	/**
	 * Sets the value of the addRequiredComponents property.
	 *
	 * @param value allowed object is {@link Boolean }
	 *
	 */
	public void setAddRequiredComponents(Boolean value) {
		addRequiredComponents = value;
	}

	/**
	 * Gets the value of the componentId property.
	 *
	 * @return possible object is {@link Guid }
	 *
	 */
	public Guid getComponentId() {
		return componentId;
	}

	/**
	 * Sets the value of the componentId property.
	 *
	 * @param value allowed object is {@link Guid }
	 *
	 */
	public void setComponentId(Guid value) {
		componentId = value;
	}

	/**
	 * Gets the value of the componentType property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getComponentType() {
		return componentType;
	}

	/**
	 * Sets the value of the componentType property.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	public void setComponentType(Integer value) {
		componentType = value;
	}

	/**
	 * Gets the value of the solutionUniqueName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSolutionUniqueName() {
		return solutionUniqueName;
	}

	/**
	 * Sets the value of the solutionUniqueName property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setSolutionUniqueName(String value) {
		solutionUniqueName = value;
	}

}
