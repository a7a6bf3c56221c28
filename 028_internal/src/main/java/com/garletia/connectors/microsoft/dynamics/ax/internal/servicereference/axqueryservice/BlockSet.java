package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Classe Java defini pour blockSet.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;simpleType name="blockSet">
 *   &lt;list>
 *     &lt;simpleType>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *         &lt;enumeration value="#all"/>
 *         &lt;enumeration value="extension"/>
 *         &lt;enumeration value="restriction"/>
 *       &lt;/restriction>
 *     &lt;/simpleType>
 *   &lt;/list>
 * &lt;/simpleType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "blockSet", propOrder = {"values"})
public class BlockSet
        implements Serializable {

    // Any change to the fields here should change this value, or old serialized forms will not
    // match.
    private final static long serialVersionUID = 1L;
    // XmlValue turns the list into one text value separated by spaces, for example ["extension",
    // "restriction"] gives "extension restriction".
    @XmlValue
    @XmlSchemaType(name = "blockSet")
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
     */
    public List<String> getValues() {
        // The entries are not checked against #all, extension or restriction, so any string in the
        // list is written out.
        if (values == null) {
            values = new ArrayList<String>();
        }
        return this.values;
    }

}
