package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringstring;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FormattedValueCollection complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="FormattedValueCollection">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="KeyValuePairOfstringstring" type="{http://schemas.datacontract.org/2004/07/System.Collections.Generic}KeyValuePairOfstringstring" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormattedValueCollection", propOrder = {
    "keyValuePairOfstringstrings"
})
public class FormattedValueCollection implements Serializable {

    // Bump this only when the serialized form of the class changes, or saved instances stop
    // deserializing.
    private static final long serialVersionUID = 1L;
    // Each list entry becomes one repeated KeyValuePairOfstringstring element in the order held.
    // An empty list and a null field both write no elements.
    @XmlElement(name = "KeyValuePairOfstringstring")
    protected List<KeyValuePairOfstringstring> keyValuePairOfstringstrings;

    /**
     * Gets the value of the keyValuePairOfstringstrings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyValuePairOfstringstrings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyValuePairOfstringstring }
     * 
     * 
     */
    public List<KeyValuePairOfstringstring> getKeyValuePairOfstringstrings() {
        // The list is made lazily, so callers can add through the getter without a setter call.
        // Once created, the same instance is returned each time, and edits to it change this
        // object.
        if (keyValuePairOfstringstrings == null) {
            keyValuePairOfstringstrings = new ArrayList<KeyValuePairOfstringstring>();
        }
        return this.keyValuePairOfstringstrings;
    }

    // Stores the caller's list as given, without copying it. Passing null resets the field, and
    // the next get returns a new empty list.
    public void setKeyValuePairOfstringstrings(List<KeyValuePairOfstringstring> value) {
        this.keyValuePairOfstringstrings = value;
    }

}
