/*
 * Adds nothing to SimpleTypeType except the JAXB type name localSimpleType and a fixed
 * serialVersionUID. List holds one of these as its nested child element.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localSimpleType")
public class LocalSimpleType extends SimpleTypeType implements Serializable {
    
    private static final long serialVersionUID = 1L;

}
