package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>ENTITIES</p>
 * 
 * <p><pre>
 * &lt;simpleType name="ENTITIES"&gt;
 *   &lt;union&gt;
 *     &lt;simpleType&gt;
 *       &lt;list&gt;
 *         &lt;simpleType&gt;
 *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema&gt;ENTITY"&gt;
 *           &lt;/restriction&gt;
 *         &lt;/simpleType&gt;
 *       &lt;/list&gt;
 *     &lt;/simpleType&gt;
 *   &lt;/union&gt;
 * &lt;/simpleType&gt;
 * </pre></p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENTITIES", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
    "values"
})
public class ENTITIES
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element text is a space-separated list mapped to ENTITY items through @XmlValue, so no
    // other content is possible.
    @XmlValue
    @XmlSchemaType(name = "ENTITIES")
    protected List<ENTITY> values;

    /**
     * Gets the value of the values property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the values property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ENTITY }
     * 
     * 
     */
    public List<ENTITY> getValues() {
        // Created lazily so the getter never returns null; callers edit this same live list, which
        // is why no setter exists.
        if (values == null) {
            values = new ArrayList<ENTITY>();
        }
        return this.values;
    }

}
