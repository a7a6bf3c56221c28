package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Classe Java pour simpleDerivationSet complex type.
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="simpleDerivationSet">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>simpleDerivationSetType">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleDerivationSet", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = "values")
public class SimpleDerivationSet implements Serializable {

	/**
	 * This value maps to the schema's space-separated list type, so an XML value such as "list
	 * union" becomes the two entries "list" and "union".
	 */
	private final static long serialVersionUID = 1L;
	@XmlValue
	@XmlSchemaType(name = "simpleDerivationSet")
	protected java.util.List<String> values;

	/**
	 * Gets the value of the values property. This accessor method returns a
	 * reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the
	 * object. This is why there is not a <CODE>set</CODE> method for the
	 * values property. For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getValues().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public java.util.List<String> getValues() {
		// The list is created lazily, so this never returns null, and callers add to the returned
		// list in place.
		if (values == null) {
			values = new ArrayList<String>();
		}
		return this.values;
	}

}
