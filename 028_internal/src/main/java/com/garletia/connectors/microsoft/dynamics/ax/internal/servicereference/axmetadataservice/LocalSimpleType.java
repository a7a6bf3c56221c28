/*
 * Binds the XML Schema localSimpleType type as a subclass of SimpleTypeType with no added state,
 * so its content and attributes come entirely from the parent.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localSimpleType", namespace = "http://www.w3.org/2001/XMLSchema")
public class LocalSimpleType extends SimpleTypeType implements Serializable {
    private static final long serialVersionUID = 1L;

}
