package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Error details are written as a list of KeyValuePairOfstringanyType elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorDetailCollection", propOrder = { "keyValuePairOfstringanyTypes" })
public class ErrorDetailCollection implements Serializable {

	private static final long serialVersionUID = 1L;
	// This element is not nillable, so null entries are not written as nil.
	@XmlElement(name = "KeyValuePairOfstringanyType")
	protected List<KeyValuePairOfstringanyType> keyValuePairOfstringanyTypes;

	/**
	 * Gets the value of the keyValuePairOfstringanyTypes property.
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
	 * getKeyValuePairOfstringanyTypes().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link KeyValuePairOfstringanyType }
	 */
	public List<KeyValuePairOfstringanyType> getKeyValuePairOfstringanyTypes() {
		// The list is created on first access, so callers always get a live, non-null list.
		if (this.keyValuePairOfstringanyTypes == null) {
			this.keyValuePairOfstringanyTypes = new ArrayList<KeyValuePairOfstringanyType>();
		}
		return this.keyValuePairOfstringanyTypes;
	}

	// Replaces the list itself; a null here becomes an empty list on the next get.
	public void setKeyValuePairOfstringanyTypes(final List<KeyValuePairOfstringanyType> value) {
		this.keyValuePairOfstringanyTypes = value;
	}
}
