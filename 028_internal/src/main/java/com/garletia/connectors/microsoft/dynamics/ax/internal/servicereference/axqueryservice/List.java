/*
 * JAXB binding for a root element named list that holds an optional nested simple-type definition
 * and an itemType attribute. With field access, JAXB reads and writes the two fields directly, so
 * the getters and setters serve only Java callers.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"simpleType"})
@XmlRootElement(name = "list")
public class List
        extends Annotated implements Serializable {
    
    private static final long serialVersionUID = 1L;
    protected LocalSimpleType simpleType;
    // Held as a QName, so JAXB resolves its prefix against the in-scope namespaces when reading
    // and writing.
    @XmlAttribute(name = "itemType")
    protected QName itemType;

    public LocalSimpleType getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(LocalSimpleType value) {
        this.simpleType = value;
    }

    public QName getItemType() {
        return itemType;
    }

    public void setItemType(QName value) {
        this.itemType = value;
    }

}
