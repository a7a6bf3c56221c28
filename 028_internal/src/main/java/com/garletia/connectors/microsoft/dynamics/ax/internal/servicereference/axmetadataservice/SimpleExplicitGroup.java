/*
 * Binds the simpleExplicitGroup schema type to its own class. Every bound field comes from
 * ExplicitGroup, so the subclass changes only the type name that JAXB reads and writes.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleExplicitGroup", namespace = "http://www.w3.org/2001/XMLSchema")
public class SimpleExplicitGroup
    extends ExplicitGroup
    implements Serializable
{
    private final static long serialVersionUID = 1L;

}
