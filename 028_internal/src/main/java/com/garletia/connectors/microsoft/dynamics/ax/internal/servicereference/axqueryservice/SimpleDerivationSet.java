package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>simpleDerivationSet complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="simpleDerivationSet">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>simpleDerivationSet">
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
@XmlType(name = "simpleDerivationSet", propOrder = {
    "values"
})
public class SimpleDerivationSet
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // All strings are written as a single space-separated text value. Reading that text splits it
    // back into the list entries.
    @XmlValue
    @XmlSchemaType(name = "simpleDerivationSet")
    protected java.util.List<String> values;

    /**
     * Gets the values list, creating it on first access.
     * 
     * @return
     *     the live list of values, never null
     *     
     */
    public java.util.List<String> getValues() {
    	// The list is created lazily, so callers always get a live, mutable list and change it in
    	// place, since there is no setter.
    	if (values == null) {
    		values = new ArrayList<String>();
    	}
        return values;
    }


}
