/*
 * JAXB binding for the XML Schema keyref element: everything in Keybase plus a refer attribute
 * pointing at the key or unique constraint it references.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlRootElement(name = "keyref", namespace = "http://www.w3.org/2001/XMLSchema")
public class Keyref
    extends Keybase
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Qualified name, so JAXB resolves its prefix against in-scope namespace declarations when
     * reading and writing.
     */
    @XmlAttribute(name = "refer", required = true)
    protected QName refer;

    public QName getRefer() {
        return refer;
    }

    public void setRefer(QName value) {
        this.refer = value;
    }

}
