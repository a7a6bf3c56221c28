package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>typeDerivationControl complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="typeDerivationControl">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>typeDerivationControl">
 *       &lt;sequence>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeDerivationControl", propOrder = {
    "value"
})
public class TypeDerivationControl
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The value is the element's text content, so the class holds only this one enum value.
    @XmlValue
    @XmlSchemaType(name = "typeDerivationControl")
    protected DerivationControl value;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link DerivationControl }
     *     
     */
    public DerivationControl getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link DerivationControl }
     *     
     */
    public void setValue(DerivationControl value) {
        this.value = value;
    }

}
