package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringArrayOfanyTypety7Ep6D1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each pair becomes one repeated element with no wrapper element around the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityAttributeCollection", propOrder = "keyValuePairOfstringArrayOfanyTypety7Ep6D1S")
public class EntityAttributeCollection implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * This element is not nillable, so a null entry is not carried over as a nil element.
     */
    @XmlElement(name = "KeyValuePairOfstringArrayOfanyTypety7Ep6D1")
    protected List<KeyValuePairOfstringArrayOfanyTypety7Ep6D1> keyValuePairOfstringArrayOfanyTypety7Ep6D1S;

    /**
     * Gets the value of the keyValuePairOfstringArrayOfanyTypety7Ep6D1S property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyValuePairOfstringArrayOfanyTypety7Ep6D1s().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyValuePairOfstringArrayOfanyTypety7Ep6D1 }
     * 
     * 
     */
    public List<KeyValuePairOfstringArrayOfanyTypety7Ep6D1> getKeyValuePairOfstringArrayOfanyTypety7Ep6D1s()
    {
        // The list is created on first access, so an empty result may mean the element was absent.
        if (keyValuePairOfstringArrayOfanyTypety7Ep6D1S == null)
        {
            keyValuePairOfstringArrayOfanyTypety7Ep6D1S = new ArrayList<KeyValuePairOfstringArrayOfanyTypety7Ep6D1>();
        }
        return this.keyValuePairOfstringArrayOfanyTypety7Ep6D1S;
    }

    /**
     * The given list is stored without copying. Passing null resets the collection, and the next
     * get returns a new empty list.
     */
    public void setKeyValuePairOfstringArrayOfanyTypety7Ep6D1s(
        List<KeyValuePairOfstringArrayOfanyTypety7Ep6D1> value)
    {
        this.keyValuePairOfstringArrayOfanyTypety7Ep6D1S = value;
    }

}
