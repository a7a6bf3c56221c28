/*
 * JAXB binding for the XML Schema list element, which defines a list simple type either by naming
 * its item type in the itemType attribute or by nesting an anonymous simpleType child.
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
@XmlType(name = "", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {"simpleType"})
@XmlRootElement(name = "list", namespace = "http://www.w3.org/2001/XMLSchema")
public class List
        extends Annotated implements Serializable {
    private static final long serialVersionUID = 1L;
    // Unannotated, so field access maps it as a child element named simpleType; a null value is
    // left out when marshalled.
    protected LocalSimpleType simpleType;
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
