package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringQueryBasegUGIFE1S;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A stand-alone type, not a request or response; it only wraps the repeated key-value pair
 * elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryByEntityNameDictionary", propOrder = { "keyValuePairOfstringQueryBasegUGIFE1S" })
public class QueryByEntityNameDictionary implements Serializable
{

	private static final long serialVersionUID = 1L;
	// Each list entry becomes one repeated KeyValuePairOfstringQueryBasegUGIFE1S element; an empty
	// or null list produces no elements.
	@XmlElement(name = "KeyValuePairOfstringQueryBasegUGIFE1S")
	protected List<KeyValuePairOfstringQueryBasegUGIFE1S> keyValuePairOfstringQueryBasegUGIFE1S;

	/**
	 * Gets the value of the keyValuePairOfstringQueryBasegUGIFE1S property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getKeyValuePairOfstringQueryBasegUGIFE1s().add(newItem);
	 * </pre>
	 * </p>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link KeyValuePairOfstringQueryBasegUGIFE1S }
	 * </p>
	 * 
	 * 
	 * @return
	 *     The value of the keyValuePairOfstringQueryBasegUGIFE1S property.
	 */
	public List<KeyValuePairOfstringQueryBasegUGIFE1S> getKeyValuePairOfstringQueryBasegUGIFE1s()
	{
		// Created lazily, so callers can add items straight away and never get null from this
		// getter.
		if (keyValuePairOfstringQueryBasegUGIFE1S == null)
		{
			keyValuePairOfstringQueryBasegUGIFE1S = new ArrayList<KeyValuePairOfstringQueryBasegUGIFE1S>();
		}
		return this.keyValuePairOfstringQueryBasegUGIFE1S;
	}
	
	// Keeps the given list as it is, even null; a later call to the getter then replaces null with
	// a new empty list.
	public void setKeyValuePairOfstringQueryBasegUGIFE1s(List<KeyValuePairOfstringQueryBasegUGIFE1S> dictionary){
		keyValuePairOfstringQueryBasegUGIFE1S=dictionary;
	}

}
