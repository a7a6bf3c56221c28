package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Binds the xs:IDREFS type as a whitespace-separated list of references as the element's text
 * content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IDREFS", propOrder = {
    "values"
})
public class IDREFS
    implements Serializable{

    private final static long serialVersionUID = 1L;
        
    // Each entry must be an object that carries an @XmlID within the same document. On unmarshal,
    // the ids are resolved back to those objects, and an unresolved reference leaves null.
    @XmlValue
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected java.util.List<Object> values;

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
     * {@link Object }
     * 
     * 
     */
    public java.util.List<Object> getValues() {
        // The list is created lazily, so the getter never returns null. Callers add items through
        // this live list, since no setter is provided.
        if (values == null) {
            values = new ArrayList<Object>();
        }
        return this.values;
    }

}
