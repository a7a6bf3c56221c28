package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour ArrayOfanyType complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="ArrayOfanyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="anyType" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfanyType", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", propOrder = {"anyTypes"})
public class ArrayOfanyType
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // The list holds plain Objects under the name anyType; JAXB must know each entry's runtime
    // class to marshal it.
    @XmlElement(name = "anyType", nillable = true)
    protected List<Object> anyTypes;

    /**
     * Gets the value of the anyTypes property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the anyTypes property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnyTypes().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getAnyTypes() {
        // A missing list is replaced by an empty one here, so callers can add to the result
        // without a null check.
        if (anyTypes == null) {
            anyTypes = new ArrayList<Object>();
        }
        return this.anyTypes;
    }

}
