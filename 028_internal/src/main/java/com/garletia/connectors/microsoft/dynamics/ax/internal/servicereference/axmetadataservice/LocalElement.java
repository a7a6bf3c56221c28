/*
 * Subclass of ElementType for locally declared elements; it adds no fields, and @XmlSeeAlso
 * registers NarrowMaxMin so JAXB can bind that subtype too.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localElement", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlSeeAlso({NarrowMaxMin.class})
public class LocalElement extends ElementType implements Serializable {
    private static final long serialVersionUID = 1L;

}
