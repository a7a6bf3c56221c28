package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>simpleType complex type 的 Java 类。
 * 
 * modelo的片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="simpleType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *       &lt;sequence>
 *         &lt;choice>
 *           &lt;element ref="{http://www.w3.org/2001/XMLSchema}restriction"/>
 *           &lt;element ref="{http://www.w3.org/2001/XMLSchema}list"/>
 *           &lt;element ref="{http://www.w3.org/2001/XMLSchema}union"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="final" type="{http://www.w3.org/2001/XMLSchema}simpleDerivationSet" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleType", propOrder = {
    "union",
    "list",
    "restriction"
})
@XmlSeeAlso({
    // These subclasses are registered so JAXB knows the concrete types, because this class is
    // abstract and cannot be created directly.
    LocalSimpleType.class,
    SimpleType.class
})
public abstract class SimpleTypeType
    extends Annotated
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The schema treats union, list and restriction as a choice, yet all three are plain fields
    // here. Nothing in this class stops a caller from setting more than one of them.
    protected Union union;
    // This List is the schema list element type from this package, not java.util.List, which is
    // why other files here write java.util.List in full.
    protected List list;
    protected Restriction restriction;
    // The field has a leading underscore because final is a reserved Java word. The attribute name
    // on the wire stays "final".
    @XmlAttribute(name = "final")
    protected SimpleDerivationSet _final;
    @XmlAttribute(name = "name")
    protected NCName name;

    /**
     * 获取union属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Union }
     *     
     */
    public Union getUnion() {
        return union;
    }

    /**
     * Sets the value of the union property.
     * 
     * @param value
     *     allowed object is
     *     {@link Union }
     *     
     */
    public void setUnion(Union value) {
        this.union = value;
    }

    /**
     * 获取list属性的值。
     * 
     * @return
     *     possible object is
     *     {@link List }
     *     
     */
    public List getList() {
        return list;
    }

    /**
     * 设置list属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setList(List value) {
        this.list = value;
    }

    /**
     * 获取restriction属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Restriction }
     *     
     */
    public Restriction getRestriction() {
        return restriction;
    }

    /**
     * 设置restriction属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Restriction }
     *     
     */
    public void setRestriction(Restriction value) {
        this.restriction = value;
    }

    /**
     * 获取final属性的值。
     * 
     * @return
     *     possible object is
     *     {@link SimpleDerivationSet }
     *     
     */
    public SimpleDerivationSet getFinal() {
        return _final;
    }

    /**
     * 设置final属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link SimpleDerivationSet }
     *     
     */
    public void setFinal(SimpleDerivationSet value) {
        this._final = value;
    }

    /**
     * 获取name属性的值。
     * 
     * @return
     *     possible object is
     *     {@link NCName }
     *     
     */
    public NCName getName() {
        return name;
    }

    /**
     * 设置name属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link NCName }
     *     
     */
    public void setName(NCName value) {
        this.name = value;
    }

}
