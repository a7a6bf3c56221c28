/*
 * JAXB root element notation made of three attributes on top of what Annotated supplies: a
 * required name, an optional public identifier and an optional system URI. Each has a plain getter
 * and setter.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "notation")
public class Notation
        extends Annotated implements Serializable {
    
    private static final long serialVersionUID = 1L;
    /**
     * Marked required for JAXB, but the setter accepts null like any other value.
     */
    @XmlAttribute(name = "name", required = true)
    protected NCName name;
    /**
     * Carries a leading underscore because public is a reserved Java word. The getter and setter
     * use the Public spelling.
     */
    @XmlAttribute(name = "public")
    protected Public _public;
    /**
     * Typed anyURI in the schema but stored as a String that nothing here checks.
     */
    @XmlAttribute(name = "system")
    @XmlSchemaType(name = "anyURI")
    protected String system;

    public NCName getName() {
        return name;
    }

    public void setName(NCName value) {
        this.name = value;
    }

    public Public getPublic() {
        return _public;
    }

    public void setPublic(Public value) {
        this._public = value;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String value) {
        this.system = value;
    }

}
