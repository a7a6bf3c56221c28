package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each key/value pair is written as its own repeated element, with no wrapper element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyAttributeCollection", propOrder = "keyValuePairOfstringanyTypes")
public class KeyAttributeCollection implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "KeyValuePairOfstringanyType")
    protected List<KeyValuePairOfstringanyType> keyValuePairOfstringanyTypes;

    /**
     * Gets the value of the keyValuePairOfstringanyTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyValuePairOfstringanyTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyValuePairOfstringanyType }
     * 
     * 
     */
    public List<KeyValuePairOfstringanyType> getKeyValuePairOfstringanyTypes()
    {
        // The list is created on first access, so callers can add pairs without a null check. An
        // absent element reads back as an empty list.
        if (keyValuePairOfstringanyTypes == null)
        {
            keyValuePairOfstringanyTypes = new ArrayList<KeyValuePairOfstringanyType>();
        }
        return this.keyValuePairOfstringanyTypes;
    }

    /**
     * The list is stored by reference and null is accepted. The getter then recreates an empty
     * list.
     */
    public void setKeyValuePairOfstringanyTypes(
        List<KeyValuePairOfstringanyType> value)
    {
        this.keyValuePairOfstringanyTypes = value;
    }

}
