package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Classe Java defini pour attribute complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="attribute">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *       &lt;sequence>
 *         &lt;element name="simpleType" type="{http://www.w3.org/2001/XMLSchema}localSimpleType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *       &lt;attribute name="use" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
 *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="fixed" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="form" type="{http://www.w3.org/2001/XMLSchema}formChoice" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="ref" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attribute", propOrder = {"simpleType"})
@XmlSeeAlso({
        // XmlSeeAlso makes JAXB load Attribute along with this class, so the subclass can be read
        // and written through this type.
        Attribute.class
})
public class AttributeType
        extends Annotated
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // This is the only child element named in propOrder; every other field is an XML attribute.
    protected LocalSimpleType simpleType;
    @XmlAttribute(name = "type")
    protected QName type;
    @XmlAttribute(name = "use")
    protected NMTOKEN use;
    // The field is named _default because default is a reserved word in Java; its XML name is
    // still default.
    @XmlAttribute(name = "default")
    protected String _default;
    // The fixed and default values are kept as raw strings, and nothing here checks them against
    // the attribute's type.
    @XmlAttribute(name = "fixed")
    protected String fixed;
    // A null form writes no form attribute, which leaves the choice to the schema default.
    @XmlAttribute(name = "form")
    protected FormChoice form;
    @XmlAttribute(name = "name")
    protected NCName name;
    // The ref and name attributes are stored separately, and nothing here checks whether both are
    // set.
    @XmlAttribute(name = "ref")
    protected QName ref;

    /**
     * Obtient la valeur de la proprit simpleType.
     *
     * @return possible object is
     * {@link LocalSimpleType }
     */
    public LocalSimpleType getSimpleType() {
        return simpleType;
    }

    /**
     * Dfinit la valeur de la proprit simpleType.
     *
     * @param value allowed object is
     *              {@link LocalSimpleType }
     */
    public void setSimpleType(LocalSimpleType value) {
        this.simpleType = value;
    }

    /**
     * Obtient la valeur de la proprit type.
     *
     * @return possible object is
     * {@link QName }
     */
    public QName getType() {
        return type;
    }

    /**
     * Dfinit la valeur de la proprit type.
     *
     * @param value allowed object is
     *              {@link QName }
     */
    public void setType(QName value) {
        // The QName is kept as given; its namespace URI, not its prefix, decides which type it
        // points to.
        this.type = value;
    }

    /**
     * Obtient la valeur de la proprit use.
     *
     * @return possible object is
     * {@link NMTOKEN }
     */
    public NMTOKEN getUse() {
        return use;
    }

    /**
     * Dfinit la valeur de la proprit use.
     *
     * @param value allowed object is
     *              {@link NMTOKEN }
     */
    public void setUse(NMTOKEN value) {
        this.use = value;
    }

    /**
     * Obtient la valeur de la proprit default.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDefault() {
        return _default;
    }

    /**
     * Dfinit la valeur de la proprit default.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDefault(String value) {
        this._default = value;
    }

    /**
     * Obtient la valeur de la proprit fixed.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFixed() {
        return fixed;
    }

    /**
     * Dfinit la valeur de la proprit fixed.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFixed(String value) {
        this.fixed = value;
    }

    /**
     * Obtient la valeur de la proprit form.
     *
     * @return possible object is
     * {@link FormChoice }
     */
    public FormChoice getForm() {
        return form;
    }

    /**
     * Dfinit la valeur de la proprit form.
     *
     * @param value allowed object is
     *              {@link FormChoice }
     */
    public void setForm(FormChoice value) {
        this.form = value;
    }

    /**
     * Obtient la valeur de la proprit name.
     *
     * @return possible object is
     * {@link NCName }
     */
    public NCName getName() {
        return name;
    }

    /**
     * Dfinit la valeur de la proprit name.
     *
     * @param value allowed object is
     *              {@link NCName }
     */
    public void setName(NCName value) {
        this.name = value;
    }

    /**
     * Obtient la valeur de la proprit ref.
     *
     * @return possible object is
     * {@link QName }
     */
    public QName getRef() {
        return ref;
    }

    /**
     * Dfinit la valeur de la proprit ref.
     *
     * @param value allowed object is
     *              {@link QName }
     */
    public void setRef(QName value) {
        this.ref = value;
    }

}
