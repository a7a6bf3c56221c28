/*
 * JAXB binding for the XML Schema include element: it inherits annotation content from Annotated
 * and adds one attribute, schemaLocation, naming the schema document to pull in; @XmlRootElement
 * lets it be marshalled on its own.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlRootElement(name = "include", namespace = "http://www.w3.org/2001/XMLSchema")
public class Include
    extends Annotated
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Required anyURI attribute held as a plain String; JAXB omits the attribute when marshalling
     * a null value.
     */
    @XmlAttribute(name = "schemaLocation", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String schemaLocation;

    public String getSchemaLocation() {
        return schemaLocation;
    }

    public void setSchemaLocation(String value) {
        this.schemaLocation = value;
    }

}
