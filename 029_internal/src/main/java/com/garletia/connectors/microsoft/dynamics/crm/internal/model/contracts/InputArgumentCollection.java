package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.ArrayOfKeyValuePairOfstringanyType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InputArgumentCollection complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputArgumentCollection", propOrder = {
    "arguments"
})
public class InputArgumentCollection
    implements Serializable
{

    // This class extends nothing, so unlike the request and response classes it holds no inherited
    // fields. The serialVersionUID is fixed at 1L.
    private final static long serialVersionUID = 1L;
    // Being nillable, a null arguments value is sent as xsi:nil. The key-value pairs themselves
    // live in the wrapper type, not in this class.
    @XmlElement(name = "Arguments", nillable = true)
    protected ArrayOfKeyValuePairOfstringanyType arguments;

    /**
     * Gets the value of the arguments property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfKeyValuePairOfstringanyType }
     *     
     */
    public ArrayOfKeyValuePairOfstringanyType getArguments() {
        return arguments;
    }

    /**
     * Sets the value of the arguments property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfKeyValuePairOfstringanyType }
     *     
     */
    public void setArguments(ArrayOfKeyValuePairOfstringanyType value) {
        this.arguments = value;
    }

}
