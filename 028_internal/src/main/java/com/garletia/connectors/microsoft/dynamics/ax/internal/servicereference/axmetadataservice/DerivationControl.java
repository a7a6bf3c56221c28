package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>derivationControl</p>
 * 
 * <p><pre>
 * &lt;simpleType name="derivationControl"&gt;
 *   &lt;restriction base="&#123;http://www.w3.org/2001/XMLSchema&#125;NMTOKEN"&gt;
 *     &lt;enumeration value="substitution"/&gt;
 *     &lt;enumeration value="extension"/&gt;
 *     &lt;enumeration value="restriction"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre></p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "derivationControl", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
    "value"
})
public class DerivationControl
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The whole element text maps to this single field through @XmlValue, so the class cannot take
    // attributes or child elements; the schema allows only substitution, extension or restriction,
    // but nothing here checks that.
    @XmlValue
    @XmlSchemaType(name = "derivationControl")
    protected NMTOKEN value;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link NMTOKEN }
     *     
     */
    public NMTOKEN getValue() {
        // Returns null until a value is set or unmarshalled.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link NMTOKEN }
     *     
     */
    public void setValue(NMTOKEN value) {
        this.value = value;
    }

}
