package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour anonymous complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}wildcard">
 *       &lt;attribute name="minOccurs" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
 *       &lt;attribute name="maxOccurs" type="{http://www.w3.org/2001/XMLSchema}allNNI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "any")
public class Any
        extends Wildcard
        implements Serializable {

    private final static long serialVersionUID = 1L;
    /**
     * The schema types minOccurs as nonNegativeInteger, so a value here is meant to be zero or
     * more.
     */
    @XmlAttribute(name = "minOccurs")
    protected NonNegativeInteger minOccurs;
    /**
     * AllNNI is the schema type for maxOccurs, which covers a count or the word unbounded.
     */
    @XmlAttribute(name = "maxOccurs")
    protected AllNNI maxOccurs;

    /**
     * Obtient la valeur de la proprit minOccurs.
     *
     * @return possible object is
     * {@link NonNegativeInteger }
     */
    public NonNegativeInteger getMinOccurs() {
        return minOccurs;
    }

    /**
     * Dfinit la valeur de la proprit minOccurs.
     *
     * @param value allowed object is
     *              {@link NonNegativeInteger }
     */
    public void setMinOccurs(NonNegativeInteger value) {
        // Passing null removes the attribute from the marshalled XML, since no default value is
        // declared for it.
        this.minOccurs = value;
    }

    /**
     * Obtient la valeur de la proprit maxOccurs.
     *
     * @return possible object is
     * {@link AllNNI }
     */
    public AllNNI getMaxOccurs() {
        return maxOccurs;
    }

    /**
     * Dfinit la valeur de la proprit maxOccurs.
     *
     * @param value allowed object is
     *              {@link AllNNI }
     */
    public void setMaxOccurs(AllNNI value) {
        this.maxOccurs = value;
    }

}
