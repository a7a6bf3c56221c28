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
 * <p>derivationSet</p>
 *
 * <p><pre>
 * &lt;simpleType name="derivationSet"&gt;
 *   &lt;union&gt;
 *     &lt;simpleType&gt;
 *       &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema&gt;token"&gt;
 *         &lt;enumeration value="#all"/&gt;
 *       &lt;/restriction&gt;
 *     &lt;/simpleType&gt;
 *     &lt;simpleType&gt;
 *       &lt;list&gt;
 *         &lt;simpleType&gt;
 *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema&gt;token"&gt;
 *             &lt;enumeration value="substitution"/&gt;
 *             &lt;enumeration value="extension"/&gt;
 *             &lt;enumeration value="restriction"/&gt;
 *             &lt;enumeration value="list"/&gt;
 *             &lt;enumeration value="union"/&gt;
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
@XmlType(name = "derivationSet", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
    "values"
})
public class DerivationSet
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Holds the space-separated list form of the union as separate tokens; the single "#all"
    // alternative arrives as a one-item list, and the allowed words are not checked here.
    @XmlValue
    @XmlSchemaType(name = "derivationSet")
    protected List<String> values;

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
     * {@link String }
     *
     *
     */
    public List<String> getValues() {
        // Lazily creates the list so callers never receive null; the same list instance is
        // returned every time, so edits made through it change what is marshalled.
        if (values == null) {
            values = new ArrayList<String>();
        }
        return this.values;
    }

}
