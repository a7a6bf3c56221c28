package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfEndpointTypestringyDL0RVHi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so the XML element name comes from the field annotation and the
 * accessor names play no part in serialization.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndpointCollection", propOrder = "keyValuePairOfEndpointTypestringyDL0RVHis")
public class EndpointCollection implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * Each pair becomes one repeated element with this name, and there is no wrapper element
     * around the list.
     */
    @XmlElement(name = "KeyValuePairOfEndpointTypestringyDL0RVHi")
    protected List<KeyValuePairOfEndpointTypestringyDL0RVHi> keyValuePairOfEndpointTypestringyDL0RVHis;

    /**
     * Gets the value of the keyValuePairOfEndpointTypestringyDL0RVHis property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyValuePairOfEndpointTypestringyDL0RVHis().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyValuePairOfEndpointTypestringyDL0RVHi }
     * 
     * 
     */
    public List<KeyValuePairOfEndpointTypestringyDL0RVHi> getKeyValuePairOfEndpointTypestringyDL0RVHis()
    {
        // The list is created on first access, so callers can add to it without a null check. An
        // absent element and an empty list therefore look the same to readers.
        if (keyValuePairOfEndpointTypestringyDL0RVHis == null)
        {
            keyValuePairOfEndpointTypestringyDL0RVHis = new ArrayList<KeyValuePairOfEndpointTypestringyDL0RVHi>();
        }
        return this.keyValuePairOfEndpointTypestringyDL0RVHis;
    }

    /**
     * The given list is stored as is, and null is allowed. A later getter call then replaces null
     * with a fresh empty list.
     */
    public void setKeyValuePairOfEndpointTypestringyDL0RVHis(
        List<KeyValuePairOfEndpointTypestringyDL0RVHi> value)
    {
        this.keyValuePairOfEndpointTypestringyDL0RVHis = value;
    }

}
