package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Collection of the AccessRights.
 *
 *
 *
 * <p>
 * Java class for ArrayOfAccessRights complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfAccessRights">
 *   &lt;sequence>
 *     &lt;element name="AccessRights" type="{http://schemas.microsoft.com/crm/2011/Contracts}AccessRights" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAccessRights", propOrder = "accessRights")
public class ArrayOfAccessRights implements Serializable {

	/**
	 * Fixed serialization version for this list wrapper.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each list item is written as its own repeated AccessRights element.
	 */
	@XmlElement(name = "AccessRights")
	protected List<AccessRights> accessRights;

	/**
	 * Gets the value of the accessRights property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getAccessRights().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link AccessRights
	 * }
	 *
	 *
	 */
	public List<AccessRights> getAccessRights() {
		// Created lazily, so the getter never returns null and callers can add items directly.
		if (accessRights == null) {
			accessRights = new ArrayList<AccessRights>();
		}
		return accessRights;
	}

	/**
	 * Unlike the getter, this can store null; the next get call then replaces it with a new empty
	 * list.
	 */
	public void setAccessRights(List<AccessRights> value) {
		this.accessRights = value;
	}

}
