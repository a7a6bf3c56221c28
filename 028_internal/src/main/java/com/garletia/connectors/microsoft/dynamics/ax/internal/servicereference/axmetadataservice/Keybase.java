/*
 * JAXB binding for the XML Schema keybase type shared by identity constraints: a selector, a list
 * of field children in document order, and a name; Keyref extends it and @XmlSeeAlso makes JAXB
 * aware of that subclass.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "keybase", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
    "selector",
    "fields"
})
@XmlSeeAlso({
    Keyref.class
})
public class Keybase
    extends Annotated
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    @XmlElement(required = true)
    protected Selector selector;
    @XmlElement(name = "field", required = true)
    protected java.util.List<Field> fields;
    // Required name attribute, held as an NCName wrapper rather than a String.
    @XmlAttribute(name = "name", required = true)
    protected NCName name;

    public Selector getSelector() {
        return selector;
    }

    public void setSelector(Selector value) {
        this.selector = value;
    }

    // Lazily creates the list on first call and returns the live instance, so callers add fields
    // by mutating it; there is no setter.
    public java.util.List<Field> getFields() {
        if (fields == null) {
            fields = new ArrayList<Field>();
        }
        return this.fields;
    }

    public NCName getName() {
        return name;
    }

    public void setName(NCName value) {
        this.name = value;
    }

}
