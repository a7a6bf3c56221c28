package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * This abstract type is only instantiated through the subclasses listed in XmlSeeAlso. Listing
 * them lets the JAXB context know them without each one being registered separately.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "element", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "complexType", "simpleType",
    "uniquesAndKeiesAndKeyreves" })
@XmlSeeAlso({
    LocalElement.class,
    Element.class
})
public abstract class ElementType
    extends Annotated
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // complexType and simpleType have no annotation, so with FIELD access they bind to elements
    // named after the fields themselves.
    protected LocalComplexType complexType;
    protected LocalSimpleType simpleType;
    // keyref, unique and key elements all land in one list in document order. keyref maps directly
    // to Keyref, while unique and key arrive wrapped in JAXBElement, so consumers must check the
    // type of each entry.
    @XmlElementRefs({
        @XmlElementRef(name = "keyref", namespace = "http://www.w3.org/2001/XMLSchema", type = Keyref.class, required = false),
        @XmlElementRef(name = "unique", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "key", namespace = "http://www.w3.org/2001/XMLSchema", type = JAXBElement.class, required = false)
    })
    protected java.util.List<Serializable> uniquesAndKeiesAndKeyreves;
    // The XML attributes below carry no required flag, so each field stays null when its attribute
    // is missing.
    @XmlAttribute(name = "type")
    protected QName type;
    @XmlAttribute(name = "substitutionGroup")
    protected QName substitutionGroup;
    // The leading underscore avoids clashes with the Java keywords default, abstract and final.
    // The XML attribute names are unchanged.
    @XmlAttribute(name = "default")
    protected String _default;
    @XmlAttribute(name = "fixed")
    protected String fixed;
    @XmlAttribute(name = "nillable")
    protected Boolean nillable;
    @XmlAttribute(name = "abstract")
    protected Boolean _abstract;
    @XmlAttribute(name = "final")
    protected DerivationSet _final;
    @XmlAttribute(name = "block")
    protected BlockSet block;
    @XmlAttribute(name = "form")
    protected FormChoice form;
    // minOccurs and maxOccurs stay null when absent, and no default occurrence count is filled in
    // here.
    @XmlAttribute(name = "minOccurs")
    protected NonNegativeInteger minOccurs;
    @XmlAttribute(name = "maxOccurs")
    protected AllNNI maxOccurs;
    @XmlAttribute(name = "name")
    protected NCName name;
    @XmlAttribute(name = "ref")
    protected QName ref;

    /**
     * Gets the value of the complexType property.
     * 
     * @return possible object is {@link LocalComplexType }
     * 
     */
    public LocalComplexType getComplexType() {
        return complexType;
    }

    /**
     * Sets the value of the complexType property.
     * 
     * @param value allowed object is {@link LocalComplexType }
     * 
     */
    public void setComplexType(LocalComplexType value) {
        this.complexType = value;
    }

    /**
     * Gets the value of the simpleType property.
     * 
     * @return possible object is {@link LocalSimpleType }
     * 
     */
    public LocalSimpleType getSimpleType() {
        return simpleType;
    }

    /**
     * Sets the value of the simpleType property.
     * 
     * @param value allowed object is {@link LocalSimpleType }
     * 
     */
    public void setSimpleType(LocalSimpleType value) {
        this.simpleType = value;
    }

    /**
     * Gets the value of the uniquesAndKeiesAndKeyreves property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the uniquesAndKeiesAndKeyreves property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getUniquesAndKeiesAndKeyreves().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Keyref } {@link JAXBElement }
     * 
     * 
     */
    public java.util.List<Serializable> getUniquesAndKeiesAndKeyreves() {
        // The list is created lazily, so this getter never returns null. An element with no key,
        // unique or keyref children still yields an empty list, which callers can add to directly.
        if (uniquesAndKeiesAndKeyreves == null) {
            uniquesAndKeiesAndKeyreves = new ArrayList<Serializable>();
        }
        return this.uniquesAndKeiesAndKeyreves;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link QName }
     * 
     */
    public QName getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link QName }
     * 
     */
    public void setType(QName value) {
        this.type = value;
    }

    /**
     * Gets the value of the substitutionGroup property.
     * 
     * @return possible object is {@link QName }
     * 
     */
    public QName getSubstitutionGroup() {
        return substitutionGroup;
    }

    /**
     * Sets the value of the substitutionGroup property.
     * 
     * @param value allowed object is {@link QName }
     * 
     */
    public void setSubstitutionGroup(QName value) {
        this.substitutionGroup = value;
    }

    /**
     * Gets the value of the default property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDefault(String value) {
        this._default = value;
    }

    /**
     * Gets the value of the fixed property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFixed() {
        return fixed;
    }

    /**
     * Sets the value of the fixed property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFixed(String value) {
        this.fixed = value;
    }

    /**
     * Gets the value of the nillable property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isNillable() {
        // A missing nillable attribute reads as false. The raw field still stays null, so on
        // marshalling the attribute is omitted rather than written as false.
        if (nillable == null) {
            return false;
        } else {
            return nillable;
        }
    }

    /**
     * Sets the value of the nillable property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setNillable(Boolean value) {
        this.nillable = value;
    }

    /**
     * Gets the value of the abstract property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isAbstract() {
        // A missing abstract attribute reads as false in the same way, and the unset null is kept
        // for output.
        if (_abstract == null) {
            return false;
        } else {
            return _abstract;
        }
    }

    /**
     * Sets the value of the abstract property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setAbstract(Boolean value) {
        this._abstract = value;
    }

    /**
     * Gets the value of the final property.
     * 
     * @return possible object is {@link DerivationSet }
     * 
     */
    public DerivationSet getFinal() {
        return _final;
    }

    /**
     * Sets the value of the final property.
     * 
     * @param value allowed object is {@link DerivationSet }
     * 
     */
    public void setFinal(DerivationSet value) {
        this._final = value;
    }

    /**
     * Gets the value of the block property.
     * 
     * @return possible object is {@link BlockSet }
     * 
     */
    public BlockSet getBlock() {
        return block;
    }

    /**
     * Sets the value of the block property.
     * 
     * @param value allowed object is {@link BlockSet }
     * 
     */
    public void setBlock(BlockSet value) {
        this.block = value;
    }

    /**
     * Gets the value of the form property.
     * 
     * @return possible object is {@link FormChoice }
     * 
     */
    public FormChoice getForm() {
        return form;
    }

    /**
     * Sets the value of the form property.
     * 
     * @param value allowed object is {@link FormChoice }
     * 
     */
    public void setForm(FormChoice value) {
        this.form = value;
    }

    /**
     * Gets the value of the minOccurs property.
     * 
     * @return possible object is {@link NonNegativeInteger }
     * 
     */
    public NonNegativeInteger getMinOccurs() {
        return minOccurs;
    }

    /**
     * Sets the value of the minOccurs property.
     * 
     * @param value allowed object is {@link NonNegativeInteger }
     * 
     */
    public void setMinOccurs(NonNegativeInteger value) {
        this.minOccurs = value;
    }

    /**
     * Gets the value of the maxOccurs property.
     * 
     * @return possible object is {@link AllNNI }
     * 
     */
    public AllNNI getMaxOccurs() {
        return maxOccurs;
    }

    /**
     * Sets the value of the maxOccurs property.
     * 
     * @param value allowed object is {@link AllNNI }
     * 
     */
    public void setMaxOccurs(AllNNI value) {
        this.maxOccurs = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link NCName }
     * 
     */
    public NCName getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link NCName }
     * 
     */
    public void setName(NCName value) {
        this.name = value;
    }

    /**
     * Gets the value of the ref property.
     * 
     * @return possible object is {@link QName }
     * 
     */
    public QName getRef() {
        return ref;
    }

    /**
     * Sets the value of the ref property.
     * 
     * @param value allowed object is {@link QName }
     * 
     */
    public void setRef(QName value) {
        this.ref = value;
    }

}
