package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * propOrder follows the XML Schema content order. sequence, choice, all and group come before the
 * attributes, and anyAttribute comes last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extensionType", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = { "sequence", "choice", "all",
    "group", "attributesAndAttributeGroups", "anyAttribute" })
@XmlSeeAlso({
    SimpleExtensionType.class
})
public class ExtensionType
    extends Annotated
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // These unannotated fields bind to elements with the same names as the fields. Schema rules
    // allow at most one of sequence, choice, all or group, but nothing here enforces that.
    protected ExplicitGroup sequence;
    protected ExplicitGroup choice;
    protected All all;
    protected GroupRef group;
    // Attributes and attribute groups share one list in document order. Each entry's element name
    // depends on its runtime class, AttributeType or AttributeGroupRef.
    @XmlElements({
        @XmlElement(name = "attribute", type = AttributeType.class),
        @XmlElement(name = "attributeGroup", type = AttributeGroupRef.class)
    })
    protected java.util.List<Annotated> attributesAndAttributeGroups;
    protected Wildcard anyAttribute;
    // base is required on the XML side, but this class never checks it. A null base may produce
    // output that does not validate against the schema.
    @XmlAttribute(name = "base", required = true)
    protected QName base;

    /**
     * Gets the value of the sequence property.
     * 
     * @return possible object is {@link ExplicitGroup }
     * 
     */
    public ExplicitGroup getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     * 
     * @param value allowed object is {@link ExplicitGroup }
     * 
     */
    public void setSequence(ExplicitGroup value) {
        this.sequence = value;
    }

    /**
     * Gets the value of the choice property.
     * 
     * @return possible object is {@link ExplicitGroup }
     * 
     */
    public ExplicitGroup getChoice() {
        return choice;
    }

    /**
     * Sets the value of the choice property.
     * 
     * @param value allowed object is {@link ExplicitGroup }
     * 
     */
    public void setChoice(ExplicitGroup value) {
        this.choice = value;
    }

    /**
     * Gets the value of the all property.
     * 
     * @return possible object is {@link All }
     * 
     */
    public All getAll() {
        return all;
    }

    /**
     * Sets the value of the all property.
     * 
     * @param value allowed object is {@link All }
     * 
     */
    public void setAll(All value) {
        this.all = value;
    }

    /**
     * Gets the value of the group property.
     * 
     * @return possible object is {@link GroupRef }
     * 
     */
    public GroupRef getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     * 
     * @param value allowed object is {@link GroupRef }
     * 
     */
    public void setGroup(GroupRef value) {
        this.group = value;
    }

    /**
     * Gets the value of the attributesAndAttributeGroups property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the attributesAndAttributeGroups property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAttributesAndAttributeGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AttributeType } {@link AttributeGroupRef }
     * 
     * 
     */
    public java.util.List<Annotated> getAttributesAndAttributeGroups() {
        // The lazy creation means the getter never returns null, and callers add entries through
        // the returned list.
        if (attributesAndAttributeGroups == null) {
            attributesAndAttributeGroups = new ArrayList<Annotated>();
        }
        return this.attributesAndAttributeGroups;
    }

    /**
     * Gets the value of the anyAttribute property.
     * 
     * @return possible object is {@link Wildcard }
     * 
     */
    public Wildcard getAnyAttribute() {
        return anyAttribute;
    }

    /**
     * Sets the value of the anyAttribute property.
     * 
     * @param value allowed object is {@link Wildcard }
     * 
     */
    public void setAnyAttribute(Wildcard value) {
        this.anyAttribute = value;
    }

    /**
     * Gets the value of the base property.
     * 
     * @return possible object is {@link QName }
     * 
     */
    public QName getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     * 
     * @param value allowed object is {@link QName }
     * 
     */
    public void setBase(QName value) {
        this.base = value;
    }

}
