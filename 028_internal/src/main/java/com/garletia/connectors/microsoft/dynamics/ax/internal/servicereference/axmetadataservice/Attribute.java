/*
 * Binds a top-level attribute declaration of XML Schema, reusing the content of AttributeType and
 * adding none of its own.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element annotation lets an attribute element be unmarshalled or marshalled on its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "topLevelAttribute", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlRootElement(name = "attribute", namespace = "http://www.w3.org/2001/XMLSchema")
public class Attribute
        extends AttributeType
        implements Serializable {
    private final static long serialVersionUID = 1L;

}
